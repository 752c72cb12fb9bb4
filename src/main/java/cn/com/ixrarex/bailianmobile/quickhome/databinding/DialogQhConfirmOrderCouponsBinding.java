/*
 * Binds the coupon dialog layout and switches which of two views is shown from a single Boolean
 * variable. setHasAvailableCoupon, or setVariable with id 22, stores the value, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags under the lock, unboxes the value, and when either bit is set shows the
 * RecyclerView and hides the text view at slot 2 for true, and the reverse for false or null. The
 * static inflate and bind methods create the binding, with bind checking the root's layout tag
 * first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.kdj.app.R;

public class DialogQhConfirmOrderCouponsBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final RecyclerView recyclerview;
    public final TextView tvCouponConfirm;
    public final TextView tvCouponName;
    public final View vLine;
    private final RelativeLayout mboundView0;
    /**
     * Not listed in sViewsWithIds, like the RecyclerView at slot 1; both are reached by slot and
     * are the two views whose visibility executeBindings sets.
     */
    private final TextView mboundView2;

    /**
     * Null until set; executeBindings treats null the same as false.
     */
    private  Boolean mHasAvailableCoupon;

    public DialogQhConfirmOrderCouponsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root at 0, the RecyclerView at 1, the text view at 2, and ids 3 to 6 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags on the root, the text view and the RecyclerView are cleared once mapBindings
        // has used them to locate those views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerview = (RecyclerView) bindings[1];
        this.recyclerview.setTag(null);
        this.tvCouponConfirm = (TextView) bindings[6];
        this.tvCouponName = (TextView) bindings[3];
        this.vLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_coupon_name, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_coupon_confirm, 6);
    }
    /**
     * Bit 0x1 means the Boolean was set and 0x2 means a full invalidate; the initial all-ones
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x2 alone still passes the 0x3 test in executeBindings, so a full
                // invalidate re-applies both visibilities.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
        
            // The cast throws ClassCastException for a non-Boolean value; null passes the cast and
            // is stored.
            case 22 :
                setHasAvailableCoupon((Boolean) variable);
        
                variableSet= true;
                    break;
                default:
                variableSet= false;
                    break;
            }
            return variableSet;
    }

        public void setHasAvailableCoupon(Boolean HasAvailableCoupon) {
            this.mHasAvailableCoupon = HasAvailableCoupon;
            synchronized(this) {
                // The bit is set even when the new value equals the old one, so every call
                // schedules a rebind.
                mDirtyFlags |= 0x1L;
            }
            // Fires the change with the same id 22 that setVariable accepts, then requestRebind
            // schedules executeBindings.
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        public Boolean getHasAvailableCoupon() {
            return mHasAvailableCoupon;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hasAvailableCoupon = mHasAvailableCoupon;
        int hasAvailableCouponViewVISIBLEViewGONE = 0;
        int androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupouViewGONE = 0;
        boolean androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon = false;

        // Mask 0x3 covers both the variable bit and the invalidate bit, so either cause recomputes
        // the visibilities.
        if ((dirtyFlags & 0x3L) != 0) {
            

                    // read androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon
                    androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon = DynamicUtil.safeUnbox(hasAvailableCoupon);
                // Bits 0x4 to 0x20 mark only the local copy with the branch taken and are not
                // stored back into mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon ? View.VISIBLE : View.GONE
                    hasAvailableCouponViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon) ? (View.VISIBLE) : (View.GONE));
                    // read androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon ? View.GONE : View.VISIBLE
                    androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupouViewGONE = ((androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupon) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: with TRUE the RecyclerView becomes VISIBLE and the text view GONE; with FALSE
        // or null, safeUnbox gives false, so the RecyclerView is GONE and the text view VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(androidDatabindingDynamicUtilSafeUnboxHasAvailableCoupouViewGONE);
            this.recyclerview.setVisibility(hasAvailableCouponViewVISIBLEViewGONE);
        }
    }
    public static DialogQhConfirmOrderCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQhConfirmOrderCouponsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the dialog layout, attaching it to root when attachToRoot is
        // true, and returns the binding cast to this type.
        return (DialogQhConfirmOrderCouponsBinding)DataBindingUtil.<DialogQhConfirmOrderCouponsBinding>inflate(inflater, R.layout.dialog_qh_confirm_order_coupons, root, attachToRoot, bindingComponent);
    }
    public static DialogQhConfirmOrderCouponsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQhConfirmOrderCouponsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.dialog_qh_confirm_order_coupons, null, false), bindingComponent);
    }
    public static DialogQhConfirmOrderCouponsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQhConfirmOrderCouponsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag an earlier binding already cleared, fails
        // this check and throws.
        if (!"layout/dialog_qh_confirm_order_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQhConfirmOrderCouponsBinding(bindingComponent, view);
    }

}
