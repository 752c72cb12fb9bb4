/*
 * Binds the introduction layout: a return image and a SwipeToLoadLayout around a RecyclerView,
 * plus view fields for its refresh header and load-more footer. The constructor maps the view tree
 * once through mapBindings and clears the plain tags of the root and slot 1. It then marks itself
 * dirty and requests a rebind. It declares no variables or observed fields, so binding passes only
 * clear the dirty mask, and callers drive the views directly.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bl.kdj.app.R;

public class ActivityScIntroduceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivReturn;
    /**
     * Bit 1 means a full invalidation is pending; 0 means nothing is.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View swipeLoadMoreFooter;
    @NonNull
    public final View swipeRefreshHeader;
    @NonNull
    public final RecyclerView swipeTarget;
    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;

    public ActivityScIntroduceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 4 slots: 0 is the root, 2 and 3 come from sViewsWithIds, and slot 1 is not listed there.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivReturn = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeLoadMoreFooter = (View) bindings[1];
        this.swipeLoadMoreFooter.setTag(null);
        this.swipeRefreshHeader = (View) bindings[1];
        this.swipeRefreshHeader.setTag(null);
        // Slot 3 is the view with id swipe_target, cast to RecyclerView.
        this.swipeTarget = (RecyclerView) bindings[3];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[1];
        this.swipeToLoadLayout.setTag(null);
        setRootTag(root);
        // Narrows the -1 above to bit 1 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts no variables: every id returns false and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the mask under the lock; no view is updated here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityScIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which handles the parent and attach flag and returns this
        // type after a cast.
        return (ActivityScIntroduceBinding) DataBindingUtil.inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_sc_introduce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds; the root therefore gets no
        // parent-derived layout params.
        return bind(inflater.inflate(cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_sc_introduce, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScIntroduceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than exactly this layout's tag, null included, ends in RuntimeException.
        if ("layout/activity_sc_introduce_0".equals(view.getTag())) {
            return new ActivityScIntroduceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.swipe_target, 3);
    }
}
