/*
 * Binds the order-confirmation layout to typed view fields and holds a QhConfirmOrderVM reference.
 * The static tables assign slots 0 to 13: the root RelativeLayout at 0, the included prompt layout
 * at 1, and twelve views with ids at 2 to 13. The constructor casts each slot to its field and
 * registers the prompt binding as a child. mDirtyFlags, guarded by the object's lock, is raised by
 * invalidateAll and by change reports from the prompt binding, and cleared by executeBindings,
 * which then rebinds the prompt. Callers reach this class through inflate or bind, and set the
 * view model through setVariable or setConfirmOrderVM.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

import com.bl.kdj.app.R;

public class ActivityQhConfirmOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final QhOrderConfirmPromptBinding confirmOrderPrompts;
    public final ImageView ivExclamationMark;
    public final ImageView ivPromptUp;
    public final View line1;
    public final LinearLayout llBottom;
    public final RecyclerView recyclerview;
    public final RelativeLayout rlOrderPrompt;
    public final Toolbar toolBar;
    public final TextView tvOrderPrompt;
    public final TextView tvOrderPromptName;
    public final TextView tvOrderTotal;
    public final TextView tvSubmit;
    public final TextView tvTitle;
    /**
     * The root view, taken from slot 0 and kept private, unlike the other views.
     */
    private final RelativeLayout mboundView0;
    /**
     * Null until setVariable or setConfirmOrderVM stores a value.
     */
    private QhConfirmOrderVM mConfirmOrderVM;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 must equal the slot count the constructor passes to mapBindings; adding an id past
        // slot 13 means raising both.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"qh_order_confirm_prompt"}, new int[]{1}, new int[]{R.layout.qh_order_confirm_prompt});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the constructor's casts; for example, tv_submit at 7 is
        // read back as a TextView from bindings[7].
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.bl.sdk.R.id.line1, 4);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.ll_bottom, 5);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_order_total, 6);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_submit, 7);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.rl_order_prompt, 8);
        sViewsWithIds.put(R.id.iv_exclamation_mark, 9);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_order_prompt_name, 10);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.iv_prompt_up, 11);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_order_prompt, 12);
        sViewsWithIds.put(R.id.recyclerview, 13);
    }

    public ActivityQhConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, the included prompt binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.confirmOrderPrompts = (QhOrderConfirmPromptBinding) bindings[1];
        setContainedBinding(this.confirmOrderPrompts);
        this.ivExclamationMark = (ImageView) bindings[9];
        this.ivPromptUp = (ImageView) bindings[11];
        this.line1 = (View) bindings[4];
        this.llBottom = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, since the views are now mapped to fields.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[13];
        this.rlOrderPrompt = (RelativeLayout) bindings[8];
        this.toolBar = (Toolbar) bindings[2];
        this.tvOrderPrompt = (TextView) bindings[12];
        this.tvOrderPromptName = (TextView) bindings[10];
        this.tvOrderTotal = (TextView) bindings[6];
        this.tvSubmit = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 marks a full rebind here; bit 0 (value 1) is reserved for change reports
            // from the prompt binding.
            this.mDirtyFlags = 4L;
        }
        // The prompt binding is invalidated as well, so its own flags are set before requestRebind
        // schedules the pass.
        this.confirmOrderPrompts.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock, then the child, so pending work in either
        // one yields true.
        if (this.confirmOrderPrompts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 13 is the view-model variable; a value of another type throws ClassCastException
            // at the cast, while null is accepted and stored.
            case 13:
                setConfirmOrderVM((QhConfirmOrderVM) variable);
                return true;
            // Any other id returns false and stores nothing.
            default:
                return false;
        }
    }

    public void setConfirmOrderVM(QhConfirmOrderVM confirmOrderVM) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mConfirmOrderVM = confirmOrderVM;
    }

    public QhConfirmOrderVM getConfirmOrderVM() {
        return this.mConfirmOrderVM;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the prompt binding registered in the constructor; any other local
            // id reports no change.
            case 0:
                return onChangeConfirmOrderPrompts((QhOrderConfirmPromptBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeConfirmOrderPrompts(QhOrderConfirmPromptBinding confirmOrderPrompts, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the prompt sets bit 0 and returns true; other field ids return false
            // and leave the flags alone.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a change reported during the
            // prompt's rebind sets a new flag instead of being wiped.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.confirmOrderPrompts);
    }

    public static ActivityQhConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQhConfirmOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qh_confirm_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityQhConfirmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhConfirmOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // runs.
        return bind(inflater.inflate(R.layout.activity_qh_confirm_order, null, false), bindingComponent);
    }

    public static ActivityQhConfirmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout with suffix 0 is accepted; any other tag, including
        // null, falls through to the exception.
        if ("layout/activity_qh_confirm_order_0".equals(view.getTag())) {
            return new ActivityQhConfirmOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
