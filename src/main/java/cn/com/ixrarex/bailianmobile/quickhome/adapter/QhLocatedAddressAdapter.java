/*
 * Lists located addresses in data-bound cells and tracks one chosen address through the selected
 * flag on the beans themselves. The adapter holds the caller's list by reference, so the flag
 * stays with the beans, and getSelected reads it back. When a listener is set, a tap on a cell
 * with a non-empty address first marks that bean as the only selected one. It then passes the
 * address string to the listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemLocAddressBinding;

import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.log.Logger;
import com.bl.sdk.utils.StringUtils;

import java.util.List;

public class QhLocatedAddressAdapter extends RecyclerView.Adapter<QhLocatedAddressAdapter.AddressHolder> {
    @NonNull
    private List<QhLocatedAddrInfoBean> addrInfoBeanList;

    private QhLocatedAddressItemClickListener clickListener;

    private final String TAG = "QhLocatedAddressAdapter";

    /**
     * Keeps the given list itself, not a copy, so selection changes are made on the caller's
     * beans.
     */
    public QhLocatedAddressAdapter(@NonNull List<QhLocatedAddrInfoBean> addrInfoBeanList) {
        this.addrInfoBeanList = addrInfoBeanList;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_loc_address, parent, false);
        return new AddressHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        holder.bind(addrInfoBeanList.get(position));
        holder.view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The address is read from the list at tap time. With no listener or an empty
                // address, the tap neither selects the bean nor notifies anyone.
                String locAddr = addrInfoBeanList.get(position).getAddress();
                Logger.i(TAG, "loc=" + locAddr);
                if (null != clickListener && !StringUtils.isEmpty(locAddr)) {
                    setSelected(position);
                    clickListener.onItemClickListener(locAddr);
                }
            }
        });
    }

    /**
     * Returns the first bean flagged selected, or null when none is; flags may also arrive preset
     * in the list.
     */
    public QhLocatedAddrInfoBean getSelected() {
        if (null != addrInfoBeanList) {
            for (int i = 0; i < addrInfoBeanList.size(); i++) {
                if (addrInfoBeanList.get(i).isSelected()) {
                    return addrInfoBeanList.get(i);
                }
            }
        }

        return null;
    }

    private void setSelected(int position) {
        // A position past the end is ignored. Otherwise every other bean is cleared, so at most
        // one stays selected after this call.
        if (null != addrInfoBeanList && addrInfoBeanList.size() > position) {
            for (int i = 0; i < addrInfoBeanList.size(); i++) {
                if (position == i) {
                    addrInfoBeanList.get(i).setSelected(true);
                } else {
                    addrInfoBeanList.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The null check only guards getItemCount; the field is annotated non-null.
        return null == addrInfoBeanList ? 0 : addrInfoBeanList.size();
    }

    public void setClickListener(QhLocatedAddressItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class AddressHolder extends RecyclerView.ViewHolder {
        private ItemLocAddressBinding binding;
        private View view;

        /**
         * The view is kept for the click listener, and the binding comes from the inflated
         * item_loc_address layout.
         */
        public AddressHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.binding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull QhLocatedAddrInfoBean addrInfoBean) {
            binding.setAddrInfo(addrInfoBean);
        }
    }

    public interface QhLocatedAddressItemClickListener {
        void onItemClickListener(String address);
    }
}
