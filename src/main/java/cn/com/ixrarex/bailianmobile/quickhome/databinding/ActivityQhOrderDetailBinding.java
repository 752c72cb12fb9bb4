/*
 * Binds the activity_qh_order_detail layout to a QhOrderDetailsButtonInfo variable. That variable
 * controls whether the delete icon and the two buttons are shown, what text the two buttons carry
 * and which click handlers they call. setBtnInfo registers the object for change notices,
 * onChangeBtnInfo turns each property change into a dirty bit, and executeBindings reads only the
 * properties whose bits are set and applies them to the views. Bits 0x1 (new object) and 0x40
 * (invalidateAll) are part of every mask, so either one forces a full refresh. Two small listener
 * classes hold the current object and forward clicks to its btnOneClick and btnTwoClick.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsButtonInfo;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ActivityQhOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public final TextView callPhone;
    public final TextView oneBtn;
    public final ListView orderDetailsContent;
    public final ImageView orderDetailsDelete;
    public final RelativeLayout orderTitle;
    public final View rignt;
    public final ImageButton titleBack;
    public final LinearLayout topLayout;
    public final TextView tvTitleName;
    public final TextView twoBtn;
    /**
     * Ids for views that nothing is bound to fill slots 4 to 9; slots 0 to 3 are the root, the
     * delete icon and the two buttons, and those have no id entry.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_title, 4);
        sViewsWithIds.put(R.id.title_back, 5);
        sViewsWithIds.put(R.id.tv_title_name, 6);
        sViewsWithIds.put(R.id.order_details_content, 7);
        sViewsWithIds.put(R.id.call_phone, 8);
        sViewsWithIds.put(R.id.rignt, 9);
    }

    // variables
    private QhOrderDetailsButtonInfo mBtnInfo;
    // listeners
    private OnClickListenerImpl mBtnInfoBtnTwoClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are created the first time they are needed and then reused; each pass only
     * changes the object they point to.
     */
    private OnClickListenerImpl1 mBtnInfoBtnOneClickAndroidViewViewOnClickListener;

    public ActivityQhOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the BtnInfo object.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.callPhone = (TextView) bindings[8];
        this.oneBtn = (TextView) bindings[2];
        this.oneBtn.setTag(null);
        this.orderDetailsContent = (ListView) bindings[7];
        this.orderDetailsDelete = (ImageView) bindings[1];
        this.orderDetailsDelete.setTag(null);
        this.orderTitle = (RelativeLayout) bindings[4];
        this.rignt = (View) bindings[9];
        this.titleBack = (ImageButton) bindings[5];
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.tvTitleName = (TextView) bindings[6];
        this.twoBtn = (TextView) bindings[3];
        this.twoBtn.setTag(null);
        setRootTag(root);
        // The first pass binds every output, because invalidateAll sets a bit that every mask
        // contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the next pass sets the visibility,
            // text and listeners of all bound views.
            mDirtyFlags = 0x40L;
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
        // Only variable id 6 is accepted. For example, setVariable(6, info) calls setBtnInfo(info)
        // and returns true, while any other id returns false and changes nothing. A value of
        // another type throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setBtnInfo((QhOrderDetailsButtonInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBtnInfo(QhOrderDetailsButtonInfo BtnInfo) {
        // Moves observable slot 0 from the old object to the new one, so later property changes on
        // it reach onChangeBtnInfo.
        updateRegistration(0, BtnInfo);
        this.mBtnInfo = BtnInfo;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new object refreshes all six outputs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 6 changed.
        notifyPropertyChanged(6);
        // Schedules a pass instead of binding right away, so several changes can be handled by one
        // pass.
        super.requestRebind();
    }

    public QhOrderDetailsButtonInfo getBtnInfo() {
        return mBtnInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes from other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeBtnInfo((QhOrderDetailsButtonInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBtnInfo(QhOrderDetailsButtonInfo BtnInfo, int fieldId) {
        switch (fieldId) {
            // Field 0 means the whole object changed and sets 0x1, and each named case sets one
            // bit per property; for example, a btnOneTxt change (field 8) sets 0x8. Unknown field
            // ids return false and set nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // btnDelShow
            case 5: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // btnOneShow
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // btnOneTxt
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // btnTwoShow
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // btnTwoTxt
            case 10: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int btnTwoShowViewVISIBLEViewGONE = 0;
        int btnOneShowViewVISIBLEViewGONE = 0;
        View.OnClickListener btnInfoBtnTwoClickAndroidViewViewOnClickListener = null;
        boolean btnOneShow = false;
        boolean btnDelShow = false;
        // Read once per pass. If it is null, every property read below is skipped and the defaults
        // apply: flags stay false so the views become GONE, the texts are null and the click
        // listeners are null.
        QhOrderDetailsButtonInfo btnInfo = mBtnInfo;
        android.text.Spanned btnOneTxt = null;
        int btnDelShowViewVISIBLEViewGONE = 0;
        String btnTwoTxt = null;
        boolean btnTwoShow = false;
        android.view.View.OnClickListener btnInfoBtnOneClickAndroidViewViewOnClickListener = null;

        // Snapshot and clear under the lock, so a change arriving while views are updated sets new
        // bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers bits 0x1 to 0x40, which are all the bits set from outside; with none of them
        // set, no value is computed.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 combines the object bit 0x1, the btnTwoShow bit 0x10 and the full-refresh bit
            // 0x40.
            if ((dirtyFlags & 0x51L) != 0) {
                        if (btnInfo != null) {
                            // read BtnInfo.btnTwoShow
                            btnTwoShow = btnInfo.isBtnTwoShow();
                        }
                // Records the chosen branch in the local copy only. Bits 0x80 to 0x1000 lie above
                // 0x7f and overlap none of the masks tested later, so they change no outcome.
                if((dirtyFlags & 0x51L) != 0) {
                    if(btnTwoShow) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                        // read BtnInfo.btnTwoShow ? View.VISIBLE : View.GONE
                        btnTwoShowViewVISIBLEViewGONE = ((btnTwoShow) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x45 combines the object bit, the btnOneShow bit 0x4 and the full-refresh bit.
            if ((dirtyFlags & 0x45L) != 0) {
                        if (btnInfo != null) {
                            // read BtnInfo.btnOneShow
                            btnOneShow = btnInfo.isBtnOneShow();
                        }
                if((dirtyFlags & 0x45L) != 0) {
                    if(btnOneShow) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                        // read BtnInfo.btnOneShow ? View.VISIBLE : View.GONE
                        btnOneShowViewVISIBLEViewGONE = ((btnOneShow) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x61 combines the object bit, the btnTwoTxt bit 0x20 and the full-refresh bit.
            if ((dirtyFlags & 0x61L) != 0) {
                        if (btnInfo != null) {
                            // read BtnInfo.btnTwoTxt
                            btnTwoTxt = btnInfo.getBtnTwoTxt();
                        }
            }
            // 0x41: the listeners depend only on the object and on no property, so they are
            // rebuilt only for a new object or a full refresh.
            if ((dirtyFlags & 0x41L) != 0) {

                        // With a null object both listener locals stay null, so both buttons lose
                        // their click handlers.
                        if(btnInfo != null) {
                            // read BtnInfo::btnTwoClick
                            if (mBtnInfoBtnTwoClickAndroidViewViewOnClickListener == null) {
                                mBtnInfoBtnTwoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            // setValue points the cached listener at btnInfo and returns it, so
                            // the same instance is reused across passes.
                            btnInfoBtnTwoClickAndroidViewViewOnClickListener = mBtnInfoBtnTwoClickAndroidViewViewOnClickListener.setValue(btnInfo);
                            // read BtnInfo::btnOneClick
                            if (mBtnInfoBtnOneClickAndroidViewViewOnClickListener == null) {
                                mBtnInfoBtnOneClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            }
                            btnInfoBtnOneClickAndroidViewViewOnClickListener = mBtnInfoBtnOneClickAndroidViewViewOnClickListener.setValue(btnInfo);
                        }
            }
            // 0x49 combines the object bit, the btnOneTxt bit 0x8 and the full-refresh bit.
            if ((dirtyFlags & 0x49L) != 0) {
                        if (btnInfo != null) {
                            // read BtnInfo.btnOneTxt
                            btnOneTxt = btnInfo.getBtnOneTxt();
                        }
            }
            // 0x43 combines the object bit, the btnDelShow bit 0x2 and the full-refresh bit.
            if ((dirtyFlags & 0x43L) != 0) {
                        if (btnInfo != null) {
                            // read BtnInfo.btnDelShow
                            btnDelShow = btnInfo.isBtnDelShow();
                        }
                if((dirtyFlags & 0x43L) != 0) {
                    if(btnDelShow) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                        // read BtnInfo.btnDelShow ? View.VISIBLE : View.GONE
                        btnDelShowViewVISIBLEViewGONE = ((btnDelShow) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each view update uses the same mask as the value it applies. For example, after a
        // btnOneTxt change only 0x8 is set: 0x8 & 0x7f and 0x8 & 0x49 are nonzero and every other
        // mask gives 0, so only oneBtn's text is written.
        if ((dirtyFlags & 0x45L) != 0) {

            this.oneBtn.setVisibility(btnOneShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Both listeners are set in one step, since one mask covers both.
            this.oneBtn.setOnClickListener(btnInfoBtnOneClickAndroidViewViewOnClickListener);
            this.twoBtn.setOnClickListener(btnInfoBtnTwoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.oneBtn, btnOneTxt);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.orderDetailsDelete.setVisibility(btnDelShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.twoBtn.setVisibility(btnTwoShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.twoBtn, btnTwoTxt);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the object whose btnTwoClick receives clicks from twoBtn.
         */
        private QhOrderDetailsButtonInfo value;
        public OnClickListenerImpl setValue(QhOrderDetailsButtonInfo value) {
            this.value = value;
            // Returns null for a null object, so the view gets no listener rather than one holding
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) 
        { 
// Trace engine calls wrap the forwarded click, one on entry and one on exit.
NBSEventTraceEngine.onClickEventEnter(view, this);
this.value.btnTwoClick(view);
NBSEventTraceEngine.onClickEventExit();
        }
    }
    @NBSInstrumented
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the listener above, for oneBtn and btnOneClick.
         */
        private QhOrderDetailsButtonInfo value;
        public OnClickListenerImpl1 setValue(QhOrderDetailsButtonInfo value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) 
        { 
NBSEventTraceEngine.onClickEventEnter(view, this);
this.value.btnOneClick(view);
NBSEventTraceEngine.onClickEventExit();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityQhOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQhOrderDetailBinding) DataBindingUtil.<ActivityQhOrderDetailBinding>inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityQhOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_order_detail, null, false), bindingComponent);
    }

    public static ActivityQhOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, for example a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_qh_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQhOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): BtnInfo
        flag 1 (0x2L): BtnInfo.btnDelShow
        flag 2 (0x4L): BtnInfo.btnOneShow
        flag 3 (0x8L): BtnInfo.btnOneTxt
        flag 4 (0x10L): BtnInfo.btnTwoShow
        flag 5 (0x20L): BtnInfo.btnTwoTxt
        flag 6 (0x40L): null
        flag 7 (0x80L): BtnInfo.btnOneShow ? View.VISIBLE : View.GONE
        flag 8 (0x100L): BtnInfo.btnOneShow ? View.VISIBLE : View.GONE
        flag 9 (0x200L): BtnInfo.btnTwoShow ? View.VISIBLE : View.GONE
        flag 10 (0x400L): BtnInfo.btnTwoShow ? View.VISIBLE : View.GONE
        flag 11 (0x800L): BtnInfo.btnDelShow ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): BtnInfo.btnDelShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
