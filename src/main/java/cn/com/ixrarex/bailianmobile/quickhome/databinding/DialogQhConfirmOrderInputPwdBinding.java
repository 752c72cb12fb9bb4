/*
 * Gives typed access to the views of a dialog layout holding an EditText and several text views,
 * with no bound variables or expressions. A static table maps six view ids to slots 1 to 6 of the
 * array that mapBindings fills, with the root LinearLayout at slot 0, and the constructor copies
 * each slot into a field. invalidateAll marks the binding dirty and schedules a pass, and
 * executeBindings only clears the flag. The static inflate and bind methods create it, and bind
 * rejects a view whose layout tag does not match.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.kdj.app.R;

public class DialogQhConfirmOrderInputPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.et_pwd, 2);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_forget_pwd, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_ok, 6);
    }
    // views
    public final EditText etPwd;
    public final TextView tvCancel;
    public final TextView tvForgetPwd;
    public final TextView tvOk;
    public final TextView tvTitle;
    public final View vLine;
    private final LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll sets it to 0x1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogQhConfirmOrderInputPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six mapped ids; each cast depends on the layout
        // giving that id the matching view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etPwd = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker bind checks, after mapBindings
        // has used it.
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[5];
        this.tvForgetPwd = (TextView) bindings[3];
        this.tvOk = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[1];
        this.vLine = (View) bindings[4];
        setRootTag(root);
        // The root tag links this binding to its view before invalidateAll schedules the first
        // pass.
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
        // No variable id is accepted, so callers always get false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen under the lock; with no expressions, the pass only ends the
        // pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogQhConfirmOrderInputPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogQhConfirmOrderInputPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
        // the result is cast to this type.
        return (DialogQhConfirmOrderInputPwdBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_qh_confirm_order_input_pwd, root, attachToRoot, bindingComponent);
    }

    public static DialogQhConfirmOrderInputPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogQhConfirmOrderInputPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.dialog_qh_confirm_order_input_pwd, null, false), bindingComponent);
    }

    public static DialogQhConfirmOrderInputPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogQhConfirmOrderInputPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound and so stripped of its tag, makes this
        // throw.
        if (!"layout/dialog_qh_confirm_order_input_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQhConfirmOrderInputPwdBinding(bindingComponent, view);
    }
}
