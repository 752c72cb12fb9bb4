/*
 * Feeds a list view with order flow entries, one row per QhFlowInfo; each row view is inflated
 * once and later reused through a ViewHold kept in its tag. Binding copies the entry into the
 * row's data binding and turns the first 11-digit run in its text into a QhMyUrlSpan link. It then
 * sizes a thin vertical divider so the first and last rows draw the ends of the line differently.
 * The context is held only weakly and read again at each inflate and dp2px conversion.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderFlowBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhMyUrlSpan;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QhOrderFlowAdapter extends BaseAdapter {

    private List<QhFlowInfo> datas;
    /**
     * Read with get() at each use, so the adapter itself keeps no strong reference to the context.
     */
    private WeakReference<Context> ctx;

    public QhOrderFlowAdapter(List<QhFlowInfo> datas, Context mCtx) {
        this.datas = datas;
        ctx = new WeakReference<>(mCtx);
    }

    /**
     * Keeps the passed list by reference rather than copying it, then redraws every row.
     */
    public void setDatas(List<QhFlowInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHold hold;
        if (convertView == null) {
            // Inflated without a parent; the holder and its binding are made once per row view and
            // stored in the tag so recycled views skip both.
            convertView = View.inflate(ctx.get(), R.layout.item_qh_order_flow, null);
            hold = new ViewHold(convertView);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        hold.bind(datas.get(position));
        return convertView;
    }

    private class ViewHold {

        public ViewHold(View view) {
            binding = DataBindingUtil.bind(view);
        }

        ItemQhOrderFlowBinding binding;

        public void bind(QhFlowInfo info) {
            binding.setData(info);
            String des = info.getInfo();
            Pattern pattern = Pattern.compile("\\d{11}");
            Matcher matcher = pattern.matcher(des);
            // find() runs once, so only the first run of 11 digits is linked; a longer digit run
            // matches its first 11 digits and later runs stay plain.
            boolean found = matcher.find();
            if (found) {
                // group 0 is the whole match, so it is counted as well
                int groupCount = matcher.groupCount() + 1;
                //有且只能匹配一个电话号码
                SpannableString ss = new SpannableString(des);
                // The pattern has no capture groups, so groupCount is 1 and the loop runs once
                // with i = 0: for "Tel 12345678901 ok" the match spans 4 to 15, ranges 0..4 and
                // 15..18 get normal style, and 4..15 gets the link span carrying the digits.
                for (int i = 0; i < groupCount; i++) {
                    ss.setSpan(new StyleSpan(Typeface.NORMAL), i == 0 ? 0 : matcher.end(i - 1), matcher.start(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (i == groupCount - 1) {
                        ss.setSpan(new StyleSpan(Typeface.NORMAL), matcher.end(i), des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ss.setSpan(new QhMyUrlSpan(matcher.group(i)), matcher.start(i), matcher.end(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.itemLogisticsInfo.setText(ss);
            } else {
                binding.itemLogisticsInfo.setText(des);
            }

            // The divider defaults to 0.5 dp wide and full height; the first row adds a 15 dp top
            // margin, the last row becomes 18 dp tall, and a row flagged both first and last takes
            // only the first branch.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    QhDisplays.dp2px(ctx.get(), 0.5f),
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (info.isFirst()) {//第一条
                lp.topMargin = QhDisplays.dp2px(ctx.get(), 15);
            } else if (info.isLast()) {
                lp = new FrameLayout.LayoutParams(
                        QhDisplays.dp2px(ctx.get(), 0.5f),
                        QhDisplays.dp2px(ctx.get(), 18));
            }
            // Set after the branch so the 5 dp left margin applies to whichever params object was
            // chosen.
            lp.leftMargin = QhDisplays.dp2px(ctx.get(), 5);
            binding.verticalDivider.setLayoutParams(lp);
        }
    }
}
