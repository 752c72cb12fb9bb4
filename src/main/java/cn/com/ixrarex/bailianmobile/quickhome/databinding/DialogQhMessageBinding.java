/*
 * Binds a message dialog's views to five values: a title, a message, confirm text, cancel text and
 * a Boolean that chooses which button arrangement is shown. Each setter stores its value, sets one
 * bit in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later takes those
 * bits and updates only the views whose mask they touch. The constructor maps the inflated views
 * into eight slots and calls invalidateAll, so the first pass fills every view. Instances come
 * from the static inflate and bind methods, which require the layout's root tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.kdj.app.R;

public class DialogQhMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // v_line has no binding expression, so it is found by its id and placed in slot 7, after
        // the tagged slots 0 to 6.
        sViewsWithIds.put(R.id.v_line, 7);
    }
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvOk;
    public final TextView tvTitle;
    public final View vLine;

    private Boolean mHasCancel;
    private String mTitle;
    private String mOk;
    private String mMsg;
    private String mCancel;
    /**
     * Bits 0x1 to 0x10 belong to hasCancel, title, ok, msg and cancel, in that order, and 0x20
     * means refresh everything. The starting -1 is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView3;

    public DialogQhMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: slot 0 is the root, slots 1 to 6 are views the layout tagged for binding,
        // and slot 7 is v_line.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the binding marker that mapBindings used to find this view.
        mboundView0.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        tvCancel = (TextView) bindings[4];
        tvCancel.setTag(null);
        tvConfirm = (TextView) bindings[6];
        tvConfirm.setTag(null);
        tvContent = (TextView) bindings[2];
        tvContent.setTag(null);
        tvOk = (TextView) bindings[5];
        tvOk.setTag(null);
        tvTitle = (TextView) bindings[1];
        tvTitle.setTag(null);
        vLine = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the bit that every mask in executeBindings includes, so the next
                // pass rewrites all views even when no setter has run.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids that are not listed fall to default and return false, which tells the caller this
        // layout has no such variable. A value of the wrong type fails on the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 23 :
                setHasCancel((Boolean) variable);
                break;
            case 53 :
                setTitle((String) variable);
                break;
            case 30 :
                setOk((String) variable);
                break;
            case 28 :
                setMsg((String) variable);
                break;
            case 11 :
                setCancel((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHasCancel(Boolean hasCancel) {
        this.mHasCancel = hasCancel;
        // The bit is set under the same lock executeBindings uses to take and clear the flags, so
        // a bit set during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public Boolean getHasCancel() {
        return mHasCancel;
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setOk(String ok) {
        this.mOk = ok;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public String getOk() {
        return mOk;
    }
    public void setMsg(String msg) {
        this.mMsg = msg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getMsg() {
        return mMsg;
    }
    public void setCancel(String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public String getCancel() {
        return mCancel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs after
            // this point marks a new pass instead of being wiped. For example, setTitle then
            // setMsg before a pass gives 0x0A, which updates tvTitle and tvContent but touches
            // neither the visibility nor the button text.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasCancel = null;
        boolean safeUnboxHasCancel = false;
        java.lang.String title = null;
        java.lang.String ok = null;
        java.lang.String msg = null;
        int hasCancelTvConfirmAndroidVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String Cancel = null;
        int hasCancelMboundView3AndroidVisibilityViewVISIBLEViewGONE = 0;

        hasCancel = mHasCancel;
        title = mTitle;
        ok = mOk;
        msg = mMsg;
        Cancel = mCancel;

        // 0x21 is hasCancel's bit plus the refresh-all bit.
        if ((dirtyFlags & 0x21L) != 0) {

                // a null value counts as false
                safeUnboxHasCancel = DynamicUtil.safeUnbox(hasCancel);
                // These four bits go only into the local copy and record which branch was taken in
                // this pass.
                if (safeUnboxHasCancel) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
        }

        if ((dirtyFlags & 0x21L) != 0) {

                // When the value is true, mboundView3 is shown and tvConfirm is hidden. When it is
                // false or null, the reverse happens, so exactly one of the two is visible.
                hasCancelTvConfirmAndroidVisibilityViewGONEViewVISIBLE = ((safeUnboxHasCancel) ? (View.GONE) : (View.VISIBLE));
                hasCancelMboundView3AndroidVisibilityViewVISIBLEViewGONE = ((safeUnboxHasCancel) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView3.setVisibility(hasCancelMboundView3AndroidVisibilityViewVISIBLEViewGONE);
            this.tvConfirm.setVisibility(hasCancelTvConfirmAndroidVisibilityViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is cancel's bit plus the refresh-all bit.
            TextViewBindingAdapter.setText(this.tvCancel, Cancel);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // The same ok text goes to both tvConfirm and tvOk, so the label matches whichever
            // arrangement the visibility step picks.
            TextViewBindingAdapter.setText(this.tvConfirm, ok);
            TextViewBindingAdapter.setText(this.tvOk, ok);
        }

        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, msg);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
   
    public static DialogQhMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQhMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogQhMessageBinding)DataBindingUtil.<DialogQhMessageBinding>inflate(inflater, R.layout.dialog_qh_message, root, attachToRoot, bindingComponent);
    }
    public static DialogQhMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQhMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then checked through bind.
        return bind(inflater.inflate(R.layout.dialog_qh_message, null, false), bindingComponent);
    }
    public static DialogQhMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogQhMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, also fails this equals check, so bind throws
        // instead of wiring views from the wrong layout.
        if (!"layout/dialog_qh_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogQhMessageBinding(bindingComponent, view);
    }
}
