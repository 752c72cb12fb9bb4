/*
 * Holds typed references to the views of the qh_category_title_bar2 layout and binds no variables.
 * The static inflate and bind methods construct it; the constructor maps six slots (the root plus
 * five views found by id) and schedules one pass. The dirty-flag steps are kept, but
 * executeBindings only clears the flags, so the return, address, triangle, screen and search views
 * are driven by callers through the public fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.kdj.app.R;

public class QhCategoryTitleBar2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 5; slot 0 is the root RelativeLayout and is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_return, 1);
        sViewsWithIds.put(R.id.tv_location_address, 2);
        sViewsWithIds.put(R.id.triangle_img, 3);
        sViewsWithIds.put(R.id.tv_screen, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
    }

    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final FrameLayout triangleImg;
    @NonNull
    public final TextView tvLocationAddress;
    /**
     * Declared as ImageView; the cast in the constructor throws if the view in slot 4 of the
     * layout has another type.
     */
    @NonNull
    public final ImageView tvScreen;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public QhCategoryTitleBar2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers indices 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivReturn = (ImageView) bindings[1];
        this.ivSearch = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the five id-mapped views keep theirs.
        this.mboundView0.setTag(null);
        this.triangleImg = (FrameLayout) bindings[3];
        this.tvLocationAddress = (TextView) bindings[2];
        this.tvScreen = (ImageView) bindings[4];
        setRootTag(root);
        // Sets flag 1 and schedules a pass whose only effect is to clear the flags.
        invalidateAll();
    }

    public static QhCategoryTitleBar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QhCategoryTitleBar2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for this layout id.
        return (QhCategoryTitleBar2Binding) DataBindingUtil.inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_category_title_bar2, root, attachToRoot, bindingComponent);
    }

    public static QhCategoryTitleBar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QhCategoryTitleBar2Binding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates detached and then routes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_category_title_bar2, null, false), bindingComponent);
    }

    public static QhCategoryTitleBar2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QhCategoryTitleBar2Binding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Any tag other than the layout's own string, null included, throws before construction.
        if (!"layout/qh_category_title_bar2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QhCategoryTitleBar2Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses; hasPendingBindings tests for nonzero.
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, because the layout declares none here.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super got 0), so this always declines.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting the flags is the pass's only effect; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
