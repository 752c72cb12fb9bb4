/*
 * Connects the favourable screen's inflated view tree to typed fields and passes rebinding on to
 * its three included bindings. The static block says which slot each include and each view with an
 * id fills. The constructor has mapBindings fill a 15-slot array and casts each slot into a field.
 * mDirtyFlags is shared between the change callbacks, which set one bit per include, and
 * executeBindings, which clears it and then runs each include's pending bindings. The inflate and
 * bind factories check the root's layout tag before building an instance.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * Binds the favourable (promotion / keyword result) layout: a LinearLayout root holding the included
 * promotion title bar, the keyword title bar and the basket bar, the sort and brand bar, the goods
 * list with its empty view and "+1" label, and the sort list and brand panel over the list. It
 * declares no variables; the included bindings take theirs directly.
 */
public class ActivityQhFavourableBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final QhCategoryBottomBinding bottom;
    @NonNull
    public final QhFavourableTitleBarBinding favourableTitle;
    @NonNull
    public final LinearLayout llBrand;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final ListView lvSort;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RecyclerView rvBrand;
    @NonNull
    public final QhSearchTitleBarBinding searchTitle;
    @NonNull
    public final TextView tvAddOne;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvSort;
    /**
     * Bits 0x1, 0x2 and 0x4 mark favourableTitle, searchTitle and bottom as changed, and 0x8 marks
     * a full invalidation. Outside the constructor the field is read and written under the lock on
     * this.
     */
    private long mDirtyFlags;

    public ActivityQhFavourableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field per included binding, so their changes reach onFieldChange.
        super(bindingComponent, root, 3);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces the value
        // with 0x8.
        this.mDirtyFlags = -1;
        // 15 slots: 0 is the root, 1 to 3 the includes, the rest the views listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Slot numbers come from the static block: includes sit in slots 1 to 3 and views with ids
        // in 4 to 14. Each cast must match the view's type in the layout, or it throws
        // ClassCastException.
        this.bottom = (QhCategoryBottomBinding) bindings[3];
        // Makes this binding the include's container, so a rebind the include requests runs
        // through this binding.
        setContainedBinding(this.bottom);
        this.favourableTitle = (QhFavourableTitleBarBinding) bindings[1];
        setContainedBinding(this.favourableTitle);
        this.llBrand = (LinearLayout) bindings[11];
        this.llEmpty = (LinearLayout) bindings[8];
        this.llSort = (LinearLayout) bindings[4];
        this.lvSort = (ListView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so calling bind on this view again fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[7];
        this.rvBrand = (RecyclerView) bindings[12];
        this.searchTitle = (QhSearchTitleBarBinding) bindings[2];
        setContainedBinding(this.searchTitle);
        this.tvAddOne = (TextView) bindings[9];
        this.tvBrand = (TextView) bindings[6];
        this.tvConfirm = (TextView) bindings[14];
        this.tvReset = (TextView) bindings[13];
        this.tvSort = (TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit and invalidates each include before one requestRebind, so a
     * single pass of executeBindings covers this binding and all three includes.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.favourableTitle.invalidateAll();
        this.searchTitle.invalidateAll();
        this.bottom.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has a dirty bit or any include reports pending bindings. The
     * includes are checked in the order favourableTitle, searchTitle, bottom, and the check stops
     * at the first hit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.favourableTitle.hasPendingBindings()) {
            return true;
        }
        if (this.searchTitle.hasPendingBindings()) {
            return true;
        }
        if (this.bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Local field 0 is favourableTitle, 1 is searchTitle and 2 is bottom; any other id changes
     * nothing. When this returns true, the base class requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFavourableTitle((QhFavourableTitleBarBinding) object, fieldId);
            case 1:
                return onChangeSearchTitle((QhSearchTitleBarBinding) object, fieldId);
            case 2:
                return onChangeBottom((QhCategoryBottomBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFavourableTitle(QhFavourableTitleBarBinding FavourableTitle, int fieldId) {
        // Field id 0 counts as a change to the whole include: it sets bit 0x1 and returns true.
        // Any other field id returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeSearchTitle(QhSearchTitleBarBinding SearchTitle, int fieldId) {
        // Same rule as the title bar, but with bit 0x2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeBottom(QhCategoryBottomBinding Bottom, int fieldId) {
        // Same rule again, with bit 0x4.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and clears the flags under the lock, then runs each include's pending bindings outside
     * it. This layout has no expressions of its own to set.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.favourableTitle);
        executeBindingsOn(this.searchTitle);
        executeBindingsOn(this.bottom);
    }

    @NonNull
    public static ActivityQhFavourableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhFavourableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching the view only when attachToRoot is true,
        // and returns the binding for this layout.
        return (ActivityQhFavourableBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_favourable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQhFavourableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhFavourableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself;
        // bind then checks its tag.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_favourable, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQhFavourableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhFavourableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from activity_qh_favourable carries this tag. Any other view, or one
        // whose tag the constructor already cleared, throws a RuntimeException naming its tag.
        if ("layout/activity_qh_favourable_0".equals(view.getTag())) {
            return new ActivityQhFavourableBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The array is sized to the 15 slots. setIncludes says the three includes sit inside slot
        // 0, the root, and fill slots 1 to 3 in the order title bar, search bar, bottom bar.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"qh_favourable_title_bar", "qh_search_title_bar", "qh_category_bottom"}, new int[]{1, 2, 3}, new int[]{R.layout.qh_favourable_title_bar, R.layout.qh_search_title_bar, R.layout.qh_category_bottom});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot: for example R.id.ll_sort goes to slot 4, which the constructor
        // casts to llSort.
        sViewsWithIds.put(R.id.ll_sort, 4);
        sViewsWithIds.put(R.id.tv_sort, 5);
        sViewsWithIds.put(R.id.tv_brand, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.ll_empty, 8);
        sViewsWithIds.put(R.id.tv_add_one, 9);
        sViewsWithIds.put(R.id.lv_sort, 10);
        sViewsWithIds.put(R.id.ll_brand, 11);
        sViewsWithIds.put(R.id.rv_brand, 12);
        sViewsWithIds.put(R.id.tv_reset, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
    }
}
