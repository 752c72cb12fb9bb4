/*
 * Shows or hides the whole qh_order_confirm_prompt layout from the showPrompt ObservableBoolean of
 * a QhConfirmOrderVM. setConfirmOrderVM stores the view model and sets bit 0x2. executeBindings
 * then reads confirmOrderVM.showPrompt and registers it as observed slot 0, so later changes to it
 * arrive through onFieldChange as bit 0x1. The root becomes VISIBLE when the value is true and
 * GONE otherwise. invalidateAll sets bit 0x4, and any of the three bits runs the pass; the radio
 * group, buttons, lines, hint and transparent view are only exposed for callers.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

public class QhOrderConfirmPromptBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 8; slot 0 is the root RelativeLayout, which is not in the map.
        // The ids come from two different R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_prompts, 1);
        sViewsWithIds.put(com.bl.kdj.app.R.id.rb_prompt_one, 2);
        sViewsWithIds.put(R.id.v_line_01, 3);
        sViewsWithIds.put(com.bl.kdj.app.R.id.rb_prompt_two, 4);
        sViewsWithIds.put(R.id.v_line_12, 5);
        sViewsWithIds.put(com.bl.kdj.app.R.id.rb_prompt_three, 6);
        sViewsWithIds.put(R.id.tv_prompt_hint, 7);
        sViewsWithIds.put(R.id.v_transparent, 8);
    }

    @NonNull
    public final RadioButton rbPromptOne;
    @NonNull
    public final RadioButton rbPromptThree;
    @NonNull
    public final RadioButton rbPromptTwo;
    @NonNull
    public final RadioGroup rgPrompts;
    @NonNull
    public final TextView tvPromptHint;
    @NonNull
    public final View vLine01;
    @NonNull
    public final View vLine12;
    @NonNull
    public final View vTransparent;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private QhConfirmOrderVM mConfirmOrderVM;
    // runtime
    private long mDirtyFlags = -1L;

    public QhOrderConfirmPromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot in the base class, the one that updateRegistration(0,
        // ...) fills with showPrompt.
        super(bindingComponent, root, 1);
        // The count 9 covers the root plus the eight id-mapped views, indices 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbPromptOne = (RadioButton) bindings[2];
        this.rbPromptThree = (RadioButton) bindings[6];
        this.rbPromptTwo = (RadioButton) bindings[4];
        this.rgPrompts = (RadioGroup) bindings[1];
        this.tvPromptHint = (TextView) bindings[7];
        this.vLine01 = (View) bindings[3];
        this.vLine12 = (View) bindings[5];
        this.vTransparent = (View) bindings[8];
        setRootTag(root);
        // The first pass runs with no view model, so the root is set to GONE until a model whose
        // showPrompt is true arrives.
        invalidateAll();
    }

    public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // The layout id here comes from a different R class from the one the other three files
        // use.
        return (QhOrderConfirmPromptBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.qh_order_confirm_prompt, root, attachToRoot, bindingComponent);
    }

    public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.qh_order_confirm_prompt, null, false), bindingComponent);
    }

    public static QhOrderConfirmPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QhOrderConfirmPromptBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before construction.
        if (!"layout/qh_order_confirm_prompt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QhOrderConfirmPromptBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full refresh; 0x1 (showPrompt changed) and 0x2 (view model replaced)
            // complete the mask 0x7.
            mDirtyFlags = 4;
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
        // Only id 13 is accepted; a non-null value of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 13:
                setConfirmOrderVM((QhConfirmOrderVM) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setConfirmOrderVM(@Nullable QhConfirmOrderVM ConfirmOrderVM) {
        this.mConfirmOrderVM = ConfirmOrderVM;
        synchronized (this) {
            // Bit 0x2 makes the next pass read showPrompt from the new model and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public QhConfirmOrderVM getConfirmOrderVM() {
        return mConfirmOrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the only registration; changes from any other slot are declined.
        switch (localFieldId) {
            case 0:
                return onShowPromptChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onShowPromptChanged(ObservableBoolean showPrompt, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises bit 0x1 and returns true, which lets the base class schedule
            // a rebind; other ids are ignored.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean showPrompt = null;
        int boundViewOVisibilityAndroidVisibilityVISIBLEMboundView0AndroidVisibilityGONE = 0;
        QhConfirmOrderVM confirmOrderVM = mConfirmOrderVM;
        // Defaults to false, so a null model or a null showPrompt ends with the root GONE.
        boolean showPromptGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if (confirmOrderVM != null) {
                // read confirmOrderVM.showPrompt
                showPrompt = confirmOrderVM.showPrompt;
            }
            // This runs on every pass, even when showPrompt is null. Registering null releases the
            // listener on a previous model's field, so that field stops triggering rebinds.
            updateRegistration(0, showPrompt);


            if (showPrompt != null) {
                // read confirmOrderVM.showPrompt.get()
                showPromptGet = showPrompt.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (showPromptGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // Example: showPrompt.get() true gives VISIBLE; false, or a missing model or field,
            // gives GONE.
            boundViewOVisibilityAndroidVisibilityVISIBLEMboundView0AndroidVisibilityGONE = showPromptGet ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is applied to the root, so the radio group, hint and every other child
            // appear or disappear together.
            this.mboundView0.setVisibility(boundViewOVisibilityAndroidVisibilityVISIBLEMboundView0AndroidVisibilityGONE);
        }
    }
}
