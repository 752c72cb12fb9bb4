/*
 * Ties the order list layout's root and its fragment container to typed fields. The static block
 * maps the container's id to slot 1, and the constructor has mapBindings fill a two-slot array,
 * then keeps the FrameLayout. The layout has no variables or includes, so a rebind only clears the
 * dirty flag.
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
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * Binds the stand-alone order list layout: a LinearLayout root with the container the order list
 * fragment is placed in. It declares no variables.
 */
public class ActivityQhOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The value 1 marks a full invalidation. After construction the field is set and cleared under
     * the lock on this.
     */
    private long mDirtyFlags;

    public ActivityQhOrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed local fields, because the layout holds no includes or observable
        // values.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces the value
        // with 1.
        this.mDirtyFlags = -1;
        // 2 slots: 0 is the root, the rest the views listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast must match the container's type in the layout, or it throws ClassCastException.
        this.flContainer = (FrameLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so calling bind on this view again fails the
        // tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and schedules executeBindings, which has nothing to set but clears
     * the flag.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the scheduled executeBindings has run and cleared the
     * flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQhOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQhOrderListBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQhOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind; the caller
        // attaches the root.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQhOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_qh_order_list carries this tag. Any other view, or
        // one already bound, throws a RuntimeException naming its tag.
        if ("layout/activity_qh_order_list_0".equals(view.getTag())) {
            return new ActivityQhOrderListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // There are no includes, and the container is the only view with an id, in slot 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
    }
}
