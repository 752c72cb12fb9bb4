/*
 * Binds the shopping-basket layout, exposing its return and edit texts, title, goods list,
 * empty-basket and login panels, store name, select-all checkbox, and price, discount and total
 * texts as typed fields. The constructor finds every view once through mapBindings and the static
 * id table, then marks the binding dirty and requests a rebind. There are no layout variables or
 * observed fields, so a binding pass only clears the dirty mask. All view content is set by
 * callers through the public fields.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.kdj.app.R;

public class ActivityScBasketBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox allCheck;
    @NonNull
    public final TextView allPrice;
    @NonNull
    public final TextView bottomRight;
    @NonNull
    public final TextView discount;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llGoodsEmpty;
    @NonNull
    public final LinearLayout llLogin;
    /**
     * Holds only bit 1, which invalidateAll sets and executeBindings clears; 0 means nothing is
     * pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView rmb;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView total;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvReturn;

    public ActivityScBasketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With 0 observed-field slots, onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 15 slots: 0 is the root and 1 to 14 are filled from sViewsWithIds; there are no
        // includes, since sIncludes is null.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.allCheck = (CheckBox) bindings[9];
        this.allPrice = (TextView) bindings[12];
        this.bottomRight = (TextView) bindings[10];
        this.discount = (TextView) bindings[11];
        this.list = (RecyclerView) bindings[4];
        this.llGoodsEmpty = (LinearLayout) bindings[5];
        this.llLogin = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's plain tag makes a later bind(view) on this same view fail its tag
        // check.
        this.mboundView0.setTag(null);
        this.rmb = (TextView) bindings[13];
        this.storeName = (TextView) bindings[8];
        this.title = (TextView) bindings[2];
        this.total = (TextView) bindings[14];
        this.tvEdit = (TextView) bindings[3];
        this.tvLogin = (TextView) bindings[7];
        this.tvReturn = (TextView) bindings[1];
        setRootTag(root);
        // Replaces the -1 from above with bit 1 and schedules the first pass.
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
     * No variable id is recognised, so every call returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables there is nothing to push into views; the pass only resets the mask under
     * the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityScBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which applies the given parent and attach choice and
        // returns the binding cast to this type.
        return (ActivityScBasketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sc_basket, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds directly; because of this, the root
        // gets no parent-derived layout params.
        return bind(inflater.inflate(R.layout.activity_sc_basket, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScBasketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScBasketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout's tag is accepted; any other tag, null
        // included, throws RuntimeException.
        if ("layout/activity_sc_basket_0".equals(view.getTag())) {
            return new ActivityScBasketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example, the list id goes to
        // slot 4, which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_return, 1);
        sViewsWithIds.put(com.bl.sdk.R.id.title, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.ll_goods_empty, 5);
        sViewsWithIds.put(R.id.ll_login, 6);
        sViewsWithIds.put(R.id.tv_login, 7);
        sViewsWithIds.put(R.id.store_name, 8);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.all_check, 9);
        sViewsWithIds.put(R.id.bottom_right, 10);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.discount, 11);
        sViewsWithIds.put(R.id.all_price, 12);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.rmb, 13);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.total, 14);
    }
}
