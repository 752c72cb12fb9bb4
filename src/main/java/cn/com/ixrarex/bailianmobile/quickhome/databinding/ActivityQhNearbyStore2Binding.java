/*
 * Binds the activity_qh_nearby_store2 layout, which includes the qh_nearby_store_title_bar layout
 * as a child binding in slot 2. The constructor maps ten slots into typed fields, registers the
 * title binding as contained, and schedules a first pass. Dirty state uses two bits: 0x1, set when
 * the title binding reports a change through onFieldChange, and 0x2, set by invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the title binding, so the
 * outer and included layouts are invalidated, queried and refreshed together.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class ActivityQhNearbyStore2Binding extends ViewDataBinding {

    /**
     * Records which slots hold included layouts rather than plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public final RelativeLayout layoutArrow;
    public final LinearLayout layoutNoStore;
    public final View swipeLoadMoreFooter;
    public final View swipeRefreshHeader;
    public final RecyclerView swipeTarget;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final QhNearbyStoreTitleBarBinding title;
    public final LinearLayout topLayout;
    public final TextView tvAnotherCondition;
    public final TextView tvScreen;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Inside the view in slot 0, the included title bar layout goes to slot 2 as its own
        // binding object.
        sIncludes.setIncludes(0, new String[]{"qh_nearby_store_title_bar"}, new int[]{2}, new int[]{R.layout.qh_nearby_store_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 9; slots 0 and 1 have no id entry and hold the top LinearLayout and
        // the swipe container.
        sViewsWithIds.put(com.bl.kdj.app.R.id.layout_arrow, 3);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_screen, 4);
        sViewsWithIds.put(R.id.layout_no_store, 5);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_another_condition, 6);
        sViewsWithIds.put(com.bl.kdj.app.R.id.swipe_target, 7);
        sViewsWithIds.put(com.bl.kdj.app.R.id.swipe_refresh_header, 8);
        sViewsWithIds.put(com.bl.kdj.app.R.id.swipe_load_more_footer, 9);
    }

    public ActivityQhNearbyStore2Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the contained title binding.
        super(bindingComponent, root, 1);
        // Slots run 0 to 9. Slot 2 holds the included binding rather than a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutArrow = (RelativeLayout) bindings[3];
        this.layoutNoStore = (LinearLayout) bindings[5];
        this.swipeLoadMoreFooter = (View) bindings[9];
        this.swipeRefreshHeader = (View) bindings[8];
        this.swipeTarget = (RecyclerView) bindings[7];
        this.swipeToLoadLayout = (SwipeToLoadLayout) bindings[1];
        // Clears the marker tag that mapping used to find the swipe container.
        this.swipeToLoadLayout.setTag(null);
        this.title = (QhNearbyStoreTitleBarBinding) bindings[2];
        // Registers title as a child of this binding.
        setContainedBinding(this.title);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.tvAnotherCondition = (TextView) bindings[6];
        this.tvScreen = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, because bit 0x1 is kept for changes reported by the title binding.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included title bar, so both layouts refresh in the next pass.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((QhNearbyStoreTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(QhNearbyStoreTitleBarBinding Title, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole child changed and sets 0x1; any other field id returns
            // false and leaves the flags alone.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass sets bits for
        // the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The outer layout binds no expressions, so the pass only runs the title binding's pending
        // work.
        executeBindingsOn(title);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityQhNearbyStore2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhNearbyStore2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQhNearbyStore2Binding) DataBindingUtil.<ActivityQhNearbyStore2Binding>inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_nearby_store2, root, attachToRoot, bindingComponent);
    }

    public static ActivityQhNearbyStore2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhNearbyStore2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_nearby_store2, null, false), bindingComponent);
    }

    public static ActivityQhNearbyStore2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhNearbyStore2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, for example a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_qh_nearby_store2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQhNearbyStore2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
