/*
 * Gives typed access to the views of a coupon card layout without binding any data. setVariable
 * accepts no variable and executeBindings only clears the pending flag, so callers fill the text
 * and image views themselves through the public fields. The constructor locates all eleven views
 * once, and the static inflate and bind methods build instances after checking the root view's
 * tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class ItemCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivCouponAcquired;
    @NonNull
    public final ImageView ivCouponRule;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvCouponMoney;
    @NonNull
    public final TextView tvCouponMoneyUnit;
    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView tvCouponType;
    @NonNull
    public final TextView tvCouponUseCondition;
    @NonNull
    public final TextView tvCouponUseDate;
    @NonNull
    public final TextView tvGetCoupon;

    /**
     * Uses a single bit, 0x1, for a requested rebind; the starting value -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_coupon, 1);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_coupon_money, 2);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_coupon_type, 3);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_coupon_money_unit, 4);
        sViewsWithIds.put(R.id.tv_coupon_use_date, 5);
        sViewsWithIds.put(R.id.iv_coupon_acquired, 6);
        sViewsWithIds.put(R.id.iv_coupon_rule, 7);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_coupon_name, 8);
        sViewsWithIds.put(R.id.tv_coupon_use_condition, 9);
        sViewsWithIds.put(R.id.tv_get_coupon, 10);
    }

    public ItemCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 to 10, each read exactly once below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCouponAcquired = (ImageView) bindings[6];
        this.ivCouponRule = (ImageView) bindings[7];
        this.llCoupon = (LinearLayout) bindings[1];
        this.rootView = (FrameLayout) bindings[0];
        // Only the root carried a lookup tag, so it is the only view whose tag is cleared.
        this.rootView.setTag(null);
        this.tvCouponMoney = (TextView) bindings[2];
        this.tvCouponMoneyUnit = (TextView) bindings[4];
        this.tvCouponName = (TextView) bindings[8];
        this.tvCouponType = (TextView) bindings[3];
        this.tvCouponUseCondition = (TextView) bindings[9];
        this.tvCouponUseDate = (TextView) bindings[5];
        this.tvGetCoupon = (TextView) bindings[10];
        setRootTag(root);
        // Schedules a pass that only resets mDirtyFlags to 0, after which hasPendingBindings
        // reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag this binding uses.
                mDirtyFlags = 0x1L;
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
            // Returns false for every id, so setting any layout variable through the generic path
            // has no effect here.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is the whole pass; no view property is written, so the
        // views keep what the layout inflated or what callers set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_coupon through DataBindingUtil, which returns the binding for the new
        // root.
        return (ItemCouponBinding)DataBindingUtil.<ItemCouponBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's marker string, null included, raises a
        // RuntimeException that reports the found tag.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }
}
