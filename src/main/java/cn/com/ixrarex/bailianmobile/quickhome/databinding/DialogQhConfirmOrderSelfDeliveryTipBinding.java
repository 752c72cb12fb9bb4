/*
 * Wraps the inflated self-delivery tip dialog layout and exposes typed fields for its title,
 * content text, divider and OK button. Construction goes through the static factories: they either
 * inflate the layout or check the layout marker tag on an existing view. The constructor then
 * looks up each view through the id-to-slot table filled in the static block. The binding has no
 * variables, so its dirty-flag cycle only sets and clears one bit: invalidateAll marks it and asks
 * for a rebind, and executeBindings clears it without writing to any view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * Binds the self-delivery tip dialog: a LinearLayout root with the title, the tip text, a divider
 * and the OK button. It declares no variables.
 */
public class DialogQhConfirmOrderSelfDeliveryTipBinding extends ViewDataBinding {
    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; the slot numbers must
     * match the indexes cast in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    /**
     * Pending-rebind bits, read and written only while holding the lock on this; 0x1 is the only
     * bit this binding uses.
     */
    private long mDirtyFlags;

    public DialogQhConfirmOrderSelfDeliveryTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starting at -1 (every bit set) keeps the binding marked dirty until invalidateAll
        // narrows the flags to 0x1.
        this.mDirtyFlags = -1;
        // 5 slots: 0 is the root, the rest the views listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag held the layout marker string that bind() matched; it is cleared before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvOk = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        this.vLine = (View) bindings[3];
        setRootTag(root);
        // Schedules the first executeBindings pass, which clears the flags set here.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then requests a rebind after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings next runs and zeroes
     * the flags.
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
     * No variables are declared, so every id is refused with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock, which ends the pending state; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds the binding itself; the cast assumes that
     * layout resolves to this class.
     */
    @NonNull
    public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogQhConfirmOrderSelfDeliveryTipBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.dialog_qh_confirm_order_self_delivery_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then routes the view through bind so the tag
     * check still applies.
     */
    @NonNull
    public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.dialog_qh_confirm_order_self_delivery_tip, null, false), bindingComponent);
    }

    @NonNull
    public static DialogQhConfirmOrderSelfDeliveryTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Example: a view tagged "layout/dialog_qh_confirm_order_self_delivery_tip_0" yields a new
     * binding; any other tag, including null, throws a RuntimeException that names the tag.
     */
    @NonNull
    public static DialogQhConfirmOrderSelfDeliveryTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/dialog_qh_confirm_order_self_delivery_tip_0".equals(view.getTag())) {
            return new DialogQhConfirmOrderSelfDeliveryTipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 4 are the title, content, divider and OK button, matching
        // the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }
}
