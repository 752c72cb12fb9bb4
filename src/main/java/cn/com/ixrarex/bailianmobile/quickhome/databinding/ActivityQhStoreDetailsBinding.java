/*
 * Ties the store details layout's root, return button, title and detail list to typed fields. The
 * static block maps the three view ids to slots 1 to 3, and the constructor has mapBindings fill a
 * four-slot array and casts each slot. The layout has no variables or includes, so the dirty flag
 * only records that a first bind is pending, and executeBindings clears it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * Binds the store details layout: a LinearLayout root with the return button, the title and the
 * RecyclerView of detail rows. It declares no variables.
 */
public class ActivityQhStoreDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvTitle;
    /**
     * The value 1 marks a full invalidation. After construction the field is set and cleared under
     * the lock on this.
     */
    private long mDirtyFlags;

    public ActivityQhStoreDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed local fields, since the layout holds no includes or observable
        // values.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces the value
        // with 1.
        this.mDirtyFlags = -1;
        // 4 slots: 0 is the root, the rest the views listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slots follow the static block: 1 is the return button, 2 the title, 3 the RecyclerView.
        // A cast that does not match the layout's view type throws ClassCastException.
        this.ivReturn = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so calling bind on this view again fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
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
     * Returns true from construction until the scheduled executeBindings has cleared the flag.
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
     * Nothing is observed, so no field change requests a rebind.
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
    public static ActivityQhStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQhStoreDetailsBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_store_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQhStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind; the caller
        // attaches the root.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_store_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQhStoreDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhStoreDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_qh_store_details carries this tag. Any other view, or
        // one already bound, throws a RuntimeException naming its tag.
        if ("layout/activity_qh_store_details_0".equals(view.getTag())) {
            return new ActivityQhStoreDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // There are no includes; the three ids map to slots 1 to 3, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_return, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
}
