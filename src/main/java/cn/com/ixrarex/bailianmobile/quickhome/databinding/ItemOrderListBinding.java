/*
 * Binds one order-list row to a QhOrderInfoBean. A setter stores the bean and subscribes to its
 * change events, and each change sets bits in a shared dirty mask. The rebind pass copies and
 * clears that mask under the object's lock. It then recomputes only the texts, colors and
 * visibilities whose bits are set and writes them into the row's views. Bit 0x1 means the whole
 * bean, 0x20 a full invalidate, and 0x2, 0x4, 0x8 and 0x10 single-field changes. The static
 * inflate and bind factories build the object from the layout or from an already inflated view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.bl.sdk.utils.StringUtils;

public class ItemOrderListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry only an id to slots 8 to 10 of the bindings array; slots 0 to 7 hold
     * the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_goodDs_pic, 8);
        sViewsWithIds.put(R.id.ll_to_detail, 9);
        sViewsWithIds.put(com.bl.kdj.app.R.id.good_number, 10);
    }

    public final TextView goodNumber;
    public final LinearLayout llToDetail;
    /**
     * Holds the pending-change bits. It starts at -1 (every bit set), and the constructor's
     * invalidateAll then narrows it to 0x20. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    private QhOrderInfoBean mOrderInfo;
    private final TextView orderStatusView;
    private final TextView orderTimeView;
    private final TextView deliveryStoreView;
    public final LinearLayout orderLayout;
    public final RecyclerView rvGoodDsPic;
    public final TextView tvDeliveryFee;
    public final TextView tvPayValue;
    public final TextView tvToCancel;
    public final TextView tvToCommit;

    public ItemOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed field slot, which setOrderInfo uses as local
        // field 0 for the order bean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.goodNumber = (TextView) bindings[10];
        this.llToDetail = (LinearLayout) bindings[9];
        this.orderTimeView = (TextView) bindings[1];
        // Clearing each tag removes the binding marker from the view once the view has been
        // located.
        this.orderTimeView.setTag(null);
        this.orderStatusView = (TextView) bindings[2];
        this.orderStatusView.setTag(null);
        this.deliveryStoreView = (TextView) bindings[3];
        this.deliveryStoreView.setTag(null);
        this.orderLayout = (LinearLayout) bindings[0];
        this.orderLayout.setTag(null);
        this.rvGoodDsPic = (RecyclerView) bindings[8];
        this.tvDeliveryFee = (TextView) bindings[5];
        this.tvDeliveryFee.setTag(null);
        this.tvPayValue = (TextView) bindings[4];
        this.tvPayValue.setTag(null);
        this.tvToCancel = (TextView) bindings[6];
        this.tvToCancel.setTag(null);
        this.tvToCommit = (TextView) bindings[7];
        this.tvToCommit.setTag(null);
        setRootTag(root);
        // Marking every view dirty means the first pass writes values even if no bean has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sets none of the per-field bits, but every mask in executeBindings includes it,
            // so every view is refreshed on the next pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether a field bit or the full-invalidate bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 31 is accepted; any other id returns false, so the caller knows the
            // variable was not handled here.
            case 31:
                setOrderInfo((QhOrderInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderInfo(QhOrderInfoBean OrderInfo) {
        // Registering first moves the change listener in slot 0 from the previous bean to the new
        // one, so later field changes on the new bean arrive in onFieldChange.
        updateRegistration(0, OrderInfo);
        this.mOrderInfo = OrderInfo;
        synchronized (this) {
            // Bit 0x1 alone is enough to refresh every view, since each mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public QhOrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeOrderInfo((QhOrderInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderInfo(QhOrderInfoBean OrderInfo, int fieldId) {
        // Each field id maps to one dirty bit: 0 (whole object) to 0x1, 3 to 0x8 (pay value), 32
        // to 0x4 (status text and buttons), 34 to 0x2 (order time) and 49 to 0x10 (delivery fee).
        // Returning true asks for a rebind, and unlisted ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the bean is null, e.g. a fee and pay
        // value formatted from 0.0 and a null store name.
        int orderStatusColor = 0;
        float orderInfoSendCost = 0.0F;
        String orderTime = null;
        String commitButtonName = null;
        String deliveryFeeText = null;
        String orderStatusName = null;
        String storeName = null;
        String orderStatusColorValue = null;
        String deliveryStoreText = null;
        String payValueText = null;
        int orderStatusVisibility = 0;
        float orderInfoAllNeedMoney = 0.0F;
        QhOrderInfoBean orderInfo = mOrderInfo;
        String orderInfoSendTypeSid = null;
        int commitButtonVisibility = 0;
        int cancelButtonVisibility = 0;
        String cancelBtnName = null;
        String orderStatus = null;

        // 0x3f is the union of all six bits, and each block below tests its field bit together
        // with 0x21. Example: a change with field id 34 sets only 0x2, so 0x2 & 0x23 is non-zero
        // and the order time is recomputed. Meanwhile 0x2 & 0x31, 0x29, 0x25 and 0x21 are all
        // zero, so those views keep their current text.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (orderInfo != null) {
                    orderInfoSendCost = orderInfo.getSendCost();
                }
                // The cost is boxed and passed as the format argument of a string resource, read
                // through the target view's resources.
                deliveryFeeText = tvDeliveryFee.getResources()
                        .getString(R.string.qh_format_order_send_cost, Float.valueOf(orderInfoSendCost));
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (orderInfo != null) {
                    orderTime = orderInfo.getOrderTime();
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (orderInfo != null) {
                    storeName = orderInfo.getStoreName();
                }
                deliveryStoreText = deliveryStoreView.getResources()
                        .getString(R.string.qh_format_delivery_store, storeName);
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (orderInfo != null) {
                    orderInfoAllNeedMoney = orderInfo.getAllNeedMoney();
                }
                payValueText = tvPayValue.getResources()
                        .getString(com.bl.kdj.app.R.string.qh_format_order_pay_value, Float.valueOf(orderInfoAllNeedMoney));
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (orderInfo != null) {
                    orderInfoSendTypeSid = orderInfo.getSendTypeSid();
                    orderStatus = orderInfo.getOrderStatus();
                }

                // order description: [0] status text, [1] cancel button, [2] commit button, [3] status color
                String[] orderDesc = QhUtil.getOrderDesc(DynamicUtil.safeUnbox(Integer.valueOf(orderStatus)),
                        orderInfoSendTypeSid);
                // The status text, both button labels and the color all come from one lookup keyed
                // by the numeric status and the send type id. Both values are re-read only under
                // bit 0x4 or 0x21, so the three views are always rebuilt together.
                if (orderDesc != null) {
                    commitButtonName = getFromArray(orderDesc, 2);
                    orderStatusName = getFromArray(orderDesc, 0);
                    orderStatusColorValue = getFromArray(orderDesc, 3);
                    cancelBtnName = getFromArray(orderDesc, 1);
                }

                // An empty label hides its view: below, each empty name maps to View.GONE and each
                // non-empty one to View.VISIBLE. For example, a status whose cancel entry is empty
                // shows no cancel button.
                boolean commitButtonNameEmpty = StringUtils.isEmpty(commitButtonName);
                boolean orderStatusNameEmpty = StringUtils.isEmpty(orderStatusName);
                // The fourth description entry is parsed as a color string and applied as the
                // status text color.
                orderStatusColor = Color.parseColor(orderStatusColorValue);
                boolean cancelButtonNameEmpty = StringUtils.isEmpty(cancelBtnName);

                if((dirtyFlags & 0x25L) != 0) {
                    if(commitButtonNameEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(orderStatusNameEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(cancelButtonNameEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                commitButtonVisibility = commitButtonNameEmpty ? View.GONE : View.VISIBLE;
                orderStatusVisibility = orderStatusNameEmpty ? View.GONE : View.VISIBLE;
                cancelButtonVisibility = cancelButtonNameEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Views are written only when their bits are set, so a single-field change touches one
        // view. The status block under 0x25 writes seven view properties in one go.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryStoreView, deliveryStoreText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.orderStatusView, orderStatusName);
            this.orderStatusView.setTextColor(orderStatusColor);
            this.orderStatusView.setVisibility(orderStatusVisibility);
            TextViewBindingAdapter.setText(this.tvToCancel, cancelBtnName);
            this.tvToCancel.setVisibility(cancelButtonVisibility);
            TextViewBindingAdapter.setText(this.tvToCommit, commitButtonName);
            this.tvToCommit.setVisibility(commitButtonVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.orderTimeView, orderTime);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayValue, payValueText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeliveryFee, deliveryFeeText);
        }
    }

    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOrderListBinding)DataBindingUtil.<ItemOrderListBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and without attaching, then binding, gives a detached row
        // whose root must still pass the tag check in bind.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_order_list, null, false), bindingComponent);
    }
    public static ItemOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's expected tag; a view from any other layout is rejected
        // with a RuntimeException rather than being cast into the wrong slots.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor locates the child views and schedules the first full rebind.
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
