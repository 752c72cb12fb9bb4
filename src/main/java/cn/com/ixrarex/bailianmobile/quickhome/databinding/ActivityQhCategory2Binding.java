/*
 * Binds the category screen's layout to typed view fields. The static tables map each view id, and
 * the one included title-bar layout, to a slot. The constructor casts those slots out of the array
 * mapBindings returns and registers the title-bar binding as a child. Dirty state lives in
 * mDirtyFlags under the object's lock: invalidateAll and onChangeQhTitle set it, executeBindings
 * clears it, and invalidateAll, hasPendingBindings and executeBindings also forward to the
 * title-bar binding so the two stay in step. The static inflate and bind methods are the entry
 * points, and bind rejects any view whose tag does not name this layout.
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
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class ActivityQhCategory2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView addOne;
    public final ExpandableListView classList;
    public final LinearLayout noGoodsLayout;
    public final View noNetworkLayout;
    public final QhCategoryTitleBar2Binding qhTitle;
    public final FrameLayout recyclerviewLayout;
    public final RecyclerView swipeTarget;
    public final LinearLayout topLayout;
    /**
     * Starts with every bit set, so the binding never reads as clean before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, holds exactly one include, the title-bar layout, and its binding is
        // placed in slot 1 of the array.
        sIncludes.setIncludes(0, new String[]{"qh_category_title_bar2"}, new int[]{1}, new int[]{R.layout.qh_category_title_bar2});
        // Each id maps to its slot in the bindings array, class_list at 2 through
        // no_network_layout at 7. The constructor's casts must use the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.class_list, 2);
        sViewsWithIds.put(R.id.recyclerview_layout, 3);
        sViewsWithIds.put(com.bl.kdj.app.R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.no_goods_layout, 5);
        sViewsWithIds.put(R.id.add_one, 6);
        sViewsWithIds.put(R.id.no_network_layout, 7);
    }

    public ActivityQhCategory2Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which is the title-bar binding whose
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1);
        // 8 slots: the root at 0, the include at 1, and the views with ids at 2 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addOne = (TextView) bindings[6];
        this.classList = (ExpandableListView) bindings[2];
        this.noGoodsLayout = (LinearLayout) bindings[5];
        this.noNetworkLayout = (View) bindings[7];
        this.qhTitle = (QhCategoryTitleBar2Binding) bindings[1];
        setContainedBinding(this.qhTitle);
        this.recyclerviewLayout = (FrameLayout) bindings[3];
        this.swipeTarget = (RecyclerView) bindings[4];
        this.topLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that every view has been mapped to its
        // field.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {

            // Value 2 marks a full rebind; bit 0 (value 1) is left for change reports from the
            // title bar.
            mDirtyFlags = 2L;

        }
        qhTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, and the title-bar binding is asked only
            // afterwards, outside it, so either source of pending work returns true.
            if (mDirtyFlags != 0)
                return true;
        }
        if (qhTitle.hasPendingBindings())
            return true;

        return false;

    }

    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused with false, so nothing passed through the generic setter is
        // kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title-bar binding, is handled; any other local id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeQhTitle((QhCategoryTitleBar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQhTitle(QhCategoryTitleBar2Binding qhTitle, int fieldId) {
        // Field id 0 from the title bar sets bit 0 and reports a change; any other field id is
        // ignored and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Flags are taken and reset under the lock, so a change that arrives while the title
            // bar rebinds sets a fresh flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(qhTitle);
    }

    public static ActivityQhCategory2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQhCategory2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQhCategory2Binding)DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_category2, root, attachToRoot, bindingComponent);
    }
    public static ActivityQhCategory2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQhCategory2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_category2, null, false), bindingComponent);
    }
    public static ActivityQhCategory2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQhCategory2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout with suffix 0; a view tagged for another layout, or with
        // no tag at all, fails the equals test and throws a RuntimeException.
        if (!"layout/activity_qh_category2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQhCategory2Binding(bindingComponent, view);
    }
}
