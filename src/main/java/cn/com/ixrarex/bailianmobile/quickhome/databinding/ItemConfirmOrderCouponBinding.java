/*
 * Binds one selectable coupon row of the confirm-order screen to a QhCouponContentData.
 * setQhCouponContentData stores the data, marks bit 0x1 dirty and schedules a rebind.
 * executeBindings then copies the time, description, formatted face value and selected state into
 * the views, and mDirtyFlags, guarded by synchronized(this), carries the pending work between the
 * setter and the bind pass. The views are located once in the constructor, and the static inflate
 * and bind methods create instances after checking the root view's tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;

public class ItemConfirmOrderCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RadioButton rbCoupon;
    @NonNull
    public final RelativeLayout rlCouponItem;
    @NonNull
    public final TextView tvCouponDetails;
    @NonNull
    public final TextView tvCouponFaceValue;
    @NonNull
    public final TextView tvCouponState;
    @NonNull
    public final TextView tvCouponTime;

    /**
     * May be null: the texts then stay null and the radio button is unchecked.
     */
    private QhCouponContentData mQhCouponContentData;

    /**
     * Bit 0x1 marks new data and bit 0x2 a full invalidate, and mask 0x3 tests both. The starting
     * value -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_coupon_state, 5);
    }

    public ItemConfirmOrderCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, with slot 0 the row's RelativeLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rbCoupon = (RadioButton) bindings[2];
        this.rbCoupon.setTag(null);
        this.rlCouponItem = (RelativeLayout) bindings[0];
        this.rlCouponItem.setTag(null);
        this.tvCouponDetails = (TextView) bindings[3];
        this.tvCouponDetails.setTag(null);
        this.tvCouponFaceValue = (TextView) bindings[1];
        this.tvCouponFaceValue.setTag(null);
        this.tvCouponState = (TextView) bindings[5];
        this.tvCouponTime = (TextView) bindings[4];
        this.tvCouponTime.setTag(null);
        setRootTag(root);
        // Forces a first bind pass, so before any data is set the radio button is unchecked and
        // the texts come from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1 without loss, since either bit leads to the
                // same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 40, and returns false for every other id so the caller can tell
        // the variable is not part of this layout.
        switch (variableId) {
                case 40:
                    setQhCouponContentData((QhCouponContentData) variable);
                    break;
            default:
                variableSet = false;
                    break;
        }
        return variableSet;
    }

    /**
     * The view updates are deferred: this only records the data, raises bit 0x1, notifies property
     * 40 and requests a rebind.
     */
    public void setQhCouponContentData(@Nullable QhCouponContentData QhCouponContentData) {
        this.mQhCouponContentData = QhCouponContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public QhCouponContentData getQhCouponContentData() {
        return mQhCouponContentData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields inside the data are observed, so toggling isSelected on the same object
        // changes nothing on screen until the data is set again or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter call made during this pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String qhCouponContentDataGetTimeInformation = null;
        java.lang.String qhCouponContentDataGetDescriptionInformation = null;
        // Defaults to false, which leaves rbCoupon unchecked when the data is null.
        boolean qhCouponContentDataIsSelected = false;
        cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData qhCouponContentData = mQhCouponContentData;
        java.lang.String tvCouponFaceValueAndroidStringCouponMoneyQhCouponContentDataGetCouponsInDenominations = null;
        java.lang.String qhCouponContentDataGetCouponsInDenominations = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All four reads happen only for non-null data; otherwise every value keeps its
                // default.
                if (qhCouponContentData != null) {
                    // read qhCouponContentData.timeInformation
                    qhCouponContentDataGetTimeInformation = qhCouponContentData.getTimeInformation();
                    // read qhCouponContentData.couponsInDenominations
                    qhCouponContentDataGetCouponsInDenominations = qhCouponContentData.getCouponsInDenominations();
                    // read qhCouponContentData.descriptionInformation
                    qhCouponContentDataGetDescriptionInformation = qhCouponContentData.getDescriptionInformation();
                    // read qhCouponContentData.isSelected
                    qhCouponContentDataIsSelected = qhCouponContentData.isSelected();
                }


                // The denomination is the single format argument of coupon_money, and with null
                // data the argument is null.
                tvCouponFaceValueAndroidStringCouponMoneyQhCouponContentDataGetCouponsInDenominations = tvCouponFaceValue.getResources().getString(R.string.coupon_money, qhCouponContentDataGetCouponsInDenominations);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setChecked runs on every pass, so the radio state always mirrors isSelected of the
            // current data rather than any earlier user tap.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCoupon, qhCouponContentDataIsSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponDetails, qhCouponContentDataGetDescriptionInformation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponFaceValue, tvCouponFaceValueAndroidStringCouponMoneyQhCouponContentDataGetCouponsInDenominations);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponTime, qhCouponContentDataGetTimeInformation);
        }
    }
    @NonNull
    public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_confirm_order_coupon through DataBindingUtil, which returns the binding
        // attached to the new root.
        return (ItemConfirmOrderCouponBinding)DataBindingUtil.<ItemConfirmOrderCouponBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_confirm_order_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates and wraps the view in
        // bind.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_confirm_order_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static ItemConfirmOrderCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag whenever the root tag is not this
        // layout's marker string.
        if (!"layout/item_confirm_order_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConfirmOrderCouponBinding(bindingComponent, view);
    }
}
