/*
 * Lists stores to pick from: a fixed header at position 0, one row per store after it, and an
 * extra no-store row at the end after setNoStore(true). The highlighted row is kept as an adapter
 * position in selected. It starts at 1, the first store, and changes when a row is tapped.
 * getSelected returns that adapter position, so the index in the store list is one less.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ScStorePromptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_TOP = 0;
    private final int TYPE_STORE = 1;
    private final int NO_STORE = 2;
    private List<ScStoreInfoBean> beanList;
    private boolean isNoStore = false;
    /**
     * An adapter position, not a beanList index; starts on the first store row.
     */
    private int selected = 1;

    public ScStorePromptAdapter(List<ScStoreInfoBean> beanList) {
        this.beanList = beanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_store_top_layout, parent, false);
            holder = new TopViewHolder(view);
        } else if (viewType == TYPE_STORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_store_prompt_layout, parent, false);
            holder = new StoreViewHolder(view);
        } else if (viewType == NO_STORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_no_store_layout, parent, false);
            holder = new NoStoreViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StoreViewHolder) {
            StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
            // The selected row gets the highlight shape and every other row a white background, so
            // a recycled row does not keep an old highlight.
            if (position == selected) {
                storeViewHolder.layout.setBackgroundResource(R.drawable.sc_store_prompt_selected_shape);
            } else {
                storeViewHolder.layout.setBackgroundColor(Color.WHITE);
            }
            // position 0 is the top header, so store entries start at index 1
            ScStoreInfoBean bean = beanList.get(position - 1);
            storeViewHolder.name.setText(bean.getStoreName());
            storeViewHolder.address.setText(bean.getAddr());
            storeViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Stores the tapped position and redraws every row so the previous highlight
                    // is cleared.
                    selected = position;
                    notifyDataSetChanged();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header comes first; with isNoStore the last position is the no-store row, and every
        // position between is a store. For example, 3 stores with isNoStore give 5 items: 0 is the
        // header, 1 to 3 are stores, and 4 is the no-store row.
        return position == 0 ? TYPE_TOP : isNoStore && position == getItemCount() - 1 ? NO_STORE : TYPE_STORE;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, and a second one for the no-store row.
        return isNoStore ? beanList.size() + 2 : beanList.size() + 1;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Does not notify; the item count changes only at the next redraw.
     */
    public void setNoStore(boolean noStore) {
        isNoStore = noStore;
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        public TopViewHolder(View itemView) {
            super(itemView);
        }
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView name;
        TextView address;
        View view;

        public StoreViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            name = (TextView) itemView.findViewById(R.id.name);
            address = (TextView) itemView.findViewById(R.id.address);
        }
    }

    class NoStoreViewHolder extends RecyclerView.ViewHolder {

        public NoStoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
