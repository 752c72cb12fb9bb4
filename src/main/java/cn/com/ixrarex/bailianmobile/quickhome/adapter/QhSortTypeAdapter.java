/*
 * Supplies a ListView-style widget with sort options, showing each option's name in orange with
 * its state icon visible when chosen, and in grey with the icon gone otherwise. setState makes one
 * option the sole choice and then asks the widget to redraw. The context is kept only as a weak
 * reference and is used only for inflating rows.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 排序类型列表适配器
 */

public class QhSortTypeAdapter extends BaseAdapter {

    private WeakReference<Context> weak;
    private List<QhSortType> sortTypeList;

    public QhSortTypeAdapter(Context context, List<QhSortType> sortTypeList) {
        this.weak = new WeakReference<>(context);
        this.sortTypeList = sortTypeList;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, but getItem and setState do not check for null.
        return sortTypeList == null ? 0 : sortTypeList.size();
    }

    @Override
    public QhSortType getItem(int position) {
        return sortTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler = null;
        // A new row is inflated and its views cached in the tag only when there is no recycled
        // view; otherwise the cached holder is reused.
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(weak.get()).inflate(R.layout.item_sort_type, parent, false);

            viewHodler.name = (TextView) convertView.findViewById(R.id.name);
            viewHodler.state = (ImageView) convertView.findViewById(R.id.state);

            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }

        QhSortType type = getItem(position);
        viewHodler.name.setText(type.getName());
        // Both branches set the colour and the visibility because a recycled row may still carry
        // the state of another option.
        if (type.isChoice()) {
            viewHodler.name.setTextColor(Color.parseColor("#FF774F"));
            viewHodler.state.setVisibility(View.VISIBLE);
        } else {
            viewHodler.name.setTextColor(Color.parseColor("#666666"));
            viewHodler.state.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHodler {
        TextView name;
        ImageView state;
    }

    /**
     * 将所有的设置为false，只有position的设置为true
     */
    public void setState(int position) {
        // Every flag is cleared first, so exactly one option ends up chosen; with three options,
        // setState(2) leaves false, false, true.
        for (int i = 0; i < sortTypeList.size(); i++) {
            sortTypeList.get(i).setChoice(false);
        }
        // A position outside the list makes get throw IndexOutOfBoundsException after all flags
        // have already been cleared.
        sortTypeList.get(position).setChoice(true);
        notifyDataSetChanged();
    }
}
