/*
 * Shows a selectable list of saved delivery addresses, with a header row above the list and an
 * action row below it, and reports which address the user picks. The list index is one less than
 * the adapter position, because the header takes position zero. Tapping an address marks only that
 * bean selected, keeps it as the current choice and passes a joined address string to an optional
 * listener. Tapping either action in the bottom row raises a flag that the host can read and
 * reset, then opens another page through the router.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TintContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemOrderAddressBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.bl.sdk.NoDoubleClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhOrderAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is shared with the caller, and selection is written straight onto its beans through
     * setSelected.
     */
    @NonNull
    private List<QhPreAddrInfoBean> addrInfoBeanList;

    /**
     * Either bottom-row tap sets this to true before navigating; only setGotoAdd puts it back to
     * false.
     */
    private boolean isGotoAdd = false;
    /**
     * Holds the bean from the last tap that selected a row; it is null at first and after a tap
     * unselects the checked row.
     */
    private QhPreAddrInfoBean selectedBean;

    /**
     * Clears any selected flag left on the beans so that no row starts checked. A null list is
     * skipped here, and getItemCount also handles null.
     */
    public QhOrderAddressAdapter(@NonNull List<QhPreAddrInfoBean> addrInfoBeanList) {
        this.addrInfoBeanList = addrInfoBeanList;
        if (addrInfoBeanList != null) {
            for (QhPreAddrInfoBean bean : addrInfoBeanList) {
                bean.setSelected(false);
            }
        }
    }

    /**
     * These view type ids are shared by getItemViewType and onCreateViewHolder; any other value
     * makes onCreateViewHolder return null.
     */
    private final int TYPE_BOTTOM = 3;
    private final int TYPE_HEAD = 2;
    private final int TYPE_PRE_ADDR_INFO = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_order_address, parent, false);
            holder = new HeadHolder(view);
        } else if (viewType == TYPE_PRE_ADDR_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_address, parent, false);
            holder = new AddressHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bottom_order_address, parent, false);
            holder = new BottomHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Address rows read index position - 1 because position 0 is the header; the header row
        // binds nothing.
        if (viewHolder instanceof AddressHolder) {

            ((AddressHolder) viewHolder).bind(addrInfoBeanList.get(position - 1));

        } else if (viewHolder instanceof BottomHolder) {

            doBottomHolder((BottomHolder) viewHolder);
        }
    }

    /**
     * Both listeners are set again on each bind of the bottom row, replacing the previous ones.
     */
    private void doBottomHolder(BottomHolder viewHolder) {
        viewHolder.tv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGotoAdd = true;
                // The view context may be a TintContextWrapper around the activity, so it is
                // unwrapped to reach the Activity the router needs. For any other context the flag
                // is still set, but no page opens.
                Context activity = v.getContext();
                if (activity instanceof Activity) {
                    QhRouter.navigate((Activity) activity, "map_qh_modify_or_add", null);
                } else if (activity instanceof TintContextWrapper) {
                    QhRouter.navigate((Activity)((TintContextWrapper)activity).getBaseContext(), "map_qh_modify_or_add", null);
                }
            }
        });
        viewHolder.tv_manage_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isGotoAdd = true;
                // The address list page receives the argument {"showSelectView":false}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("showSelectView", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Context activity = v.getContext();
                if (activity instanceof Activity) {
                    QhRouter.navigate((Activity) activity, "map_qh_address_list", jsonObject.toString());
                } else if (activity instanceof TintContextWrapper) {
                    QhRouter.navigate((Activity)((TintContextWrapper)activity).getBaseContext(), "map_qh_address_list", jsonObject.toString());
                }
            }
        });
    }

    /**
     * The count is header + addresses + bottom row, so 3 addresses give 5 rows. With no addresses
     * there is no header: a logged-in user gets only the bottom row and can still add an address,
     * while a logged-out user sees nothing.
     */
    @Override
    public int getItemCount() {
        if (addrInfoBeanList == null || addrInfoBeanList.size() == 0) {
            if (QhAppContext.isLogin()) {
                return 1;
            }
            return 0;
        }
        return addrInfoBeanList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && addrInfoBeanList != null && addrInfoBeanList.size() > 0) {
            return TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        } else {
            return TYPE_PRE_ADDR_INFO;
        }
    }

    /**
     * Compares with the bean's equals, so every bean equal to the chosen one is marked and all
     * others are cleared. notifyDataSetChanged then rebinds every row from these flags.
     */
    private void setSelectedAddr(QhPreAddrInfoBean selectedAddr) {
        for (QhPreAddrInfoBean addrInfoBean : addrInfoBeanList) {
            if (addrInfoBean.equals(selectedAddr)) {
                addrInfoBean.setSelected(true);
            } else {
                addrInfoBean.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    public List<QhPreAddrInfoBean> getAddrInfoBeanList() {
        return addrInfoBeanList;
    }

    /**
     * Clears every selected flag on the new list, which must not be null here. It does not notify
     * the adapter and leaves selectedBean as it was.
     */
    public void setAddrInfoBeanList(@NonNull List<QhPreAddrInfoBean> addrInfoBeanList) {
        this.addrInfoBeanList = addrInfoBeanList;
        for (QhPreAddrInfoBean bean : addrInfoBeanList) {
            bean.setSelected(false);
        }
    }

    private class AddressHolder extends RecyclerView.ViewHolder {
        private ItemOrderAddressBinding binding;

        public AddressHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * The layout reads the selection state from the bound bean, while the click handler checks
         * the icon's current state.
         */
        public void bind(@NonNull final QhPreAddrInfoBean addrInfoBean) {
            binding.setAddrInfo(addrInfoBean);
            binding.llAddr.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Tapping a checked row unchecks the icon and clears the bean's flag and
                    // selectedBean, and the listener is not called.
                    if (binding.ivSelect.isSelected()) {
                        binding.ivSelect.setSelected(false);
                        addrInfoBean.setSelected(false);
                        selectedBean = null;
                    } else {
                        binding.ivSelect.setSelected(true);
                        setSelectedAddr(addrInfoBean);
                        selectedBean = addrInfoBean;

                        // The parts are joined with no separator, so province "A", district "B"
                        // and address "C 1" give "ABC 1".
                        String userAddr = addrInfoBean.getProvinceName() + addrInfoBean.getDistrictName() + addrInfoBean.getAddress();
                        // The listener is optional; without it, a selection only updates state.
                        if(requestStoreListByAddressListener != null){
                            requestStoreListByAddressListener.onRequestStoreListByAddress(userAddr);
                        }
                    }
                }
            });
        }
    }

    private class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    private class BottomHolder extends RecyclerView.ViewHolder {
        TextView tv_add_address;
        TextView tv_manage_address;

        public BottomHolder(View itemView) {
            super(itemView);
            tv_add_address = itemView.findViewById(R.id.tv_add_address);
            tv_manage_address = itemView.findViewById(R.id.tv_manage_address);
        }
    }

    public QhPreAddrInfoBean getSelectedBean() {
        return selectedBean;
    }

    public boolean isGotoAdd() {
        return isGotoAdd;
    }

    public void setGotoAdd(boolean gotoAdd) {
        isGotoAdd = gotoAdd;
    }

    /**
     * Called on a new selection with the joined address string.
     */
    public interface QhRequestStoreListByAddressListener{
        void onRequestStoreListByAddress(String address);
    }

    private QhRequestStoreListByAddressListener requestStoreListByAddressListener;

    public void setRequestStoreListByAddressListener(QhRequestStoreListByAddressListener requestStoreListByAddressListener){

        this.requestStoreListByAddressListener = requestStoreListByAddressListener;
    }

}
