/*
 * Holds typed references to the views of the activity_sc_success layout so callers can reach them
 * directly. The static table maps view ids to slots in the array that mapBindings fills from the
 * inflated tree, and the constructor copies each slot into a public final field. No variables or
 * expressions are bound: setVariable accepts nothing and executeBindings only clears the dirty
 * flags. The static inflate and bind methods create the binding, and bind first checks the root
 * view's layout tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicator;

import com.bl.kdj.app.R;

public class ActivityScSuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 11 match the array indices read in the constructor; slot 0 holds the root
     * LinearLayout, which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_return, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.cartoon, 3);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.img_pay_type_2, 4);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.img_pay_type_1, 5);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_pay_type, 6);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.money, 7);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.img_qr_code, 8);
        sViewsWithIds.put(R.id.view_order, 9);
        sViewsWithIds.put(R.id.go_home, 10);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.ii_banner, 11);
    }

    public final ImageView cartoon;
    public final TextView goHome;
    public final InfiniteIndicator iiBanner;
    public final ImageView imgPayType1;
    public final ImageView imgPayType2;
    public final ImageView imgQrCode;
    public final TextView money;
    public final TextView tv1;
    public final TextView tvPayType;
    public final ImageView tvReturn;
    public final TextView viewOrder;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
     * executeBindings zeroes it, so hasPendingBindings reports true from construction until the
     * first pass, and again after each invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityScSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 12 sizes the array for root slot 0 plus the eleven ids in sViewsWithIds; each
        // cast below relies on the layout giving that id the matching view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cartoon = (ImageView) bindings[3];
        this.goHome = (TextView) bindings[10];
        this.iiBanner = (InfiniteIndicator) bindings[11];
        this.imgPayType1 = (ImageView) bindings[5];
        this.imgPayType2 = (ImageView) bindings[4];
        this.imgQrCode = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root, which held the layout marker that bind checks, once
        // mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[7];
        this.tv1 = (TextView) bindings[2];
        this.tvPayType = (TextView) bindings[6];
        this.tvReturn = (ImageView) bindings[1];
        this.viewOrder = (TextView) bindings[9];
        // setRootTag links this binding to the root view; invalidateAll then marks it dirty and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so the method stores nothing and reports false for every
        // id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed together under the lock so an invalidateAll on another
        // thread cannot slip between the two steps; there are no expressions to evaluate with
        // them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityScSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and the
     * result is cast to this type.
     */
    public static ActivityScSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sc_success, root, attachToRoot, bindingComponent);
    }

    public static ActivityScSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_sc_success, null, false), bindingComponent);
    }

    public static ActivityScSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag an earlier binding already cleared, fails
        // this check and throws.
        if (!"layout/activity_sc_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScSuccessBinding(bindingComponent, view);
    }
}
