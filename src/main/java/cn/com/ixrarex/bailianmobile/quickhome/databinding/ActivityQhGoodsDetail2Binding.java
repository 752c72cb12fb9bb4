/*
 * Keeps the widgets of the goods-detail screen layout in step with one view model: texts for the
 * basket count, basket price, hint and quantity editor, and which of three bottom panels shows.
 * The constructor maps the inflated views and marks everything stale. Setting the view model or a
 * change in one of its five observables sets a bit in a shared dirty mask and requests a rebind.
 * executeBindings then takes and clears that mask under a lock and refreshes only the widgets
 * whose bits are set. The static inflate and bind methods are the entry points that build an
 * instance from a layout or an existing view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.InfiniteIndicator;

import com.bl.kdj.app.R;

/**
 * Public widget fields give callers direct access to the views, including ones such as back, share
 * and addCart that this class never writes to.
 */
public class ActivityQhGoodsDetail2Binding extends ViewDataBinding {
    /**
     * Null because the layout includes no sub-layouts that need their own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 8 to 21 of the bindings array; slots 0 to 7 are views found
     * through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final LinearLayout activityInformation;
    @android.support.annotation.NonNull
    public final TextView addCart;
    @android.support.annotation.NonNull
    public final LinearLayout addCartLayout;
    @android.support.annotation.NonNull
    public final ImageView addGoods;
    @android.support.annotation.NonNull
    public final ImageView back;
    @android.support.annotation.NonNull
    public final FrameLayout basketLayout;
    @android.support.annotation.NonNull
    public final TextView basketNumber;
    @android.support.annotation.NonNull
    public final TextView basketPrice;
    @android.support.annotation.NonNull
    public final TextView freight;
    @android.support.annotation.NonNull
    public final EditText goodsEditing;
    @android.support.annotation.NonNull
    public final TextView goodsIntroduce;
    @android.support.annotation.NonNull
    public final TextView goodsName;
    @android.support.annotation.NonNull
    public final TextView goodsPrice;
    @android.support.annotation.NonNull
    public final InfiniteIndicator iiBanner;
    /**
     * Root view of the layout, slot 0; kept private because callers reach it through the base
     * class root.
     */
    @android.support.annotation.NonNull
    private final RelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final LinearLayout modifyCartLayout;
    @android.support.annotation.NonNull
    public final TextView noGoods;
    @android.support.annotation.NonNull
    public final LinearLayout noGoodsLayout;
    @android.support.annotation.NonNull
    public final ImageView reduceGoods;
    @android.support.annotation.NonNull
    public final ImageView share;
    @android.support.annotation.NonNull
    public final TextView storeName;
    @android.support.annotation.NonNull
    public final TextView subtotal;
    /**
     * May be null; every read through it in executeBindings is null-guarded, so widgets then fall
     * back to default texts and visibilities.
     */
    private cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhGoodsDetailVM2 mGoodsDetailVM;
    /**
     * Bits 0x1 to 0x10 stand for the five observables, 0x20 for a new view model and 0x40 for a
     * full refresh. The all-ones start value is replaced by 0x40 in the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must carry the expected layout tag; bind checks this before calling here.
     */
    public ActivityQhGoodsDetail2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five matches the local observable ids 0 to 4 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5);
        // Twenty-two is the number of view slots; a view id missing from the layout leaves its
        // slot null and the cast field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.activityInformation = (android.widget.LinearLayout) bindings[14];
        this.addCart = (android.widget.TextView) bindings[20];
        this.addCartLayout = (android.widget.LinearLayout) bindings[6];
        // Clearing the binding tag on slots 0 to 7 once they are found keeps it from standing in
        // as an ordinary view tag.
        this.addCartLayout.setTag(null);
        this.addGoods = (android.widget.ImageView) bindings[19];
        this.back = (android.widget.ImageView) bindings[8];
        this.basketLayout = (android.widget.FrameLayout) bindings[16];
        this.basketNumber = (android.widget.TextView) bindings[1];
        this.basketNumber.setTag(null);
        this.basketPrice = (android.widget.TextView) bindings[2];
        this.basketPrice.setTag(null);
        this.freight = (android.widget.TextView) bindings[3];
        this.freight.setTag(null);
        this.goodsEditing = (android.widget.EditText) bindings[5];
        this.goodsEditing.setTag(null);
        this.goodsIntroduce = (android.widget.TextView) bindings[12];
        this.goodsName = (android.widget.TextView) bindings[11];
        this.goodsPrice = (android.widget.TextView) bindings[13];
        this.iiBanner = (cn.lightsky.infiniteindicator.InfiniteIndicator) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modifyCartLayout = (android.widget.LinearLayout) bindings[4];
        this.modifyCartLayout.setTag(null);
        this.noGoods = (android.widget.TextView) bindings[21];
        this.noGoodsLayout = (android.widget.LinearLayout) bindings[7];
        this.noGoodsLayout.setTag(null);
        this.reduceGoods = (android.widget.ImageView) bindings[18];
        this.share = (android.widget.ImageView) bindings[9];
        this.storeName = (android.widget.TextView) bindings[15];
        this.subtotal = (android.widget.TextView) bindings[17];
        // Links the root back to this binding so later lookups from the root find this instance.
        setRootTag(root);
        // Forces the first executeBindings pass to fill every bound widget, even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, since 0x40 is part of every mask tested in
            // executeBindings and so already selects every bound widget.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the mask, and again after any
     * change sets a bit.
     */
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
        boolean variableSet = true;
        // Id 18 is the only variable this layout declares; any other id leaves state untouched and
        // returns false so the caller knows it was not taken.
        switch (variableId) {
            case 18 :
                setGoodsDetailVM((cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhGoodsDetailVM2) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only 0x20 is set because every widget mask includes it, so replacing the view model,
     * including with null, redraws every bound widget.
     */
    public void setGoodsDetailVM(@android.support.annotation.Nullable cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhGoodsDetailVM2 GoodsDetailVM) {
        this.mGoodsDetailVM = GoodsDetailVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable 18 changed, then schedules the rebind that
        // applies it.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhGoodsDetailVM2 getGoodsDetailVM() {
        return mGoodsDetailVM;
    }

    /**
     * localFieldId is the slot an observable was registered under by updateRegistration; slots 0
     * to 4 are the hint, total count, goods count, nothing flag and total value.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsDetailVMGoodsDetailHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGoodsDetailVMTotalGoodsNumber((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeGoodsDetailVMGoodsNum((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeGoodsDetailVMHasNothing((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeGoodsDetailVMTotalValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the five handlers follows the same rule: field id 0 sets that observable's dirty bit
     * and returns true, which lets the base class schedule a rebind; any other id returns false
     * and changes nothing.
     */
    private boolean onChangeGoodsDetailVMGoodsDetailHint(android.databinding.ObservableField<java.lang.String> GoodsDetailVMGoodsDetailHint, int fieldId) {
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
    /**
     * Bit 0x2 drives basketNumber's text and visibility.
     */
    private boolean onChangeGoodsDetailVMTotalGoodsNumber(android.databinding.ObservableInt GoodsDetailVMTotalGoodsNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 drives the quantity editor text and, with hasNothing, the choice between the add and
     * modify panels.
     */
    private boolean onChangeGoodsDetailVMGoodsNum(android.databinding.ObservableInt GoodsDetailVMGoodsNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 drives noGoodsLayout and also gates the two cart panels.
     */
    private boolean onChangeGoodsDetailVMHasNothing(android.databinding.ObservableBoolean GoodsDetailVMHasNothing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 drives basketPrice only.
     */
    private boolean onChangeGoodsDetailVMTotalValue(android.databinding.ObservableField<java.lang.String> GoodsDetailVMTotalValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes only what the dirty bits select; extra high bits set on the local copy record
     * which branch of a condition was taken so later steps know whether they must evaluate the
     * inner part.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsDetailVMGoodsDetailHintGet = null;
        android.databinding.ObservableField<java.lang.String> goodsDetailVMTotalValue = null;
        int goodsDetailVMGoodsNumGet = 0;
        android.databinding.ObservableField<java.lang.String> goodsDetailVMGoodsDetailHint = null;
        android.databinding.ObservableInt goodsDetailVMTotalGoodsNumber = null;
        int goodsDetailVMTotalGoodsNumberGet = 0;
        java.lang.String stringValueOfGoodsDetailVMTotalGoodsNumber = null;
        android.databinding.ObservableBoolean goodsDetailVMHasNothing = null;
        java.lang.String goodsDetailVMTotalValueGet = null;
        java.lang.String stringValueOfGoodsDetailVMGoodsNum = null;
        int goodsDetailVMGoodsNumInt0ViewGONEViewVISIBLE = 0;
        android.databinding.ObservableInt goodsDetailVMGoodsNum = null;
        // Read once into a local so every step in this pass sees the same view model even if the
        // setter runs meanwhile.
        cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhGoodsDetailVM2 goodsDetailVM = mGoodsDetailVM;
        boolean goodsDetailVMTotalGoodsNumberInt0 = false;
        int goodsDetailVMHasNothingViewVISIBLEViewGONE = 0;
        int goodsDetailVMTotalGoodsNumberInt0ViewVISIBLEViewGONE = 0;
        boolean goodsDetailVMHasNothingGet = false;
        boolean goodsDetailVMGoodsNumInt0 = false;
        int goodsDetailVMGoodsNumInt0ViewVISIBLEViewGONE = 0;
        int goodsDetailVMHasNothingViewGONEGoodsDetailVMGoodsNumInt0ViewGONEViewVISIBLE = 0;
        int goodsDetailVMHasNothingViewGONEGoodsDetailVMGoodsNumInt0ViewVISIBLEViewGONE = 0;

        // 0x7f is the union of the seven base bits; the nested tests below narrow it to each
        // observable's own bit plus 0x20 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is the hint bit plus the two full-refresh bits, so a new view model always
                // re-reads and re-registers the hint.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (goodsDetailVM != null) {
                            // read GoodsDetailVM.goodsDetailHint
                            goodsDetailVMGoodsDetailHint = goodsDetailVM.goodsDetailHint;
                        }
                        // Registering under slot 0 moves the change listener to the current
                        // observable and drops it from a previous one; a null here means nothing
                        // is watched in that slot.
                        updateRegistration(0, goodsDetailVMGoodsDetailHint);


                        if (goodsDetailVMGoodsDetailHint != null) {
                            // read GoodsDetailVM.goodsDetailHint.get()
                            goodsDetailVMGoodsDetailHintGet = goodsDetailVMGoodsDetailHint.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (goodsDetailVM != null) {
                            // read GoodsDetailVM.totalGoodsNumber
                            goodsDetailVMTotalGoodsNumber = goodsDetailVM.totalGoodsNumber;
                        }
                        updateRegistration(1, goodsDetailVMTotalGoodsNumber);


                        if (goodsDetailVMTotalGoodsNumber != null) {
                            // read GoodsDetailVM.totalGoodsNumber.get()
                            goodsDetailVMTotalGoodsNumberGet = goodsDetailVMTotalGoodsNumber.get();
                        }


                        // read GoodsDetailVM.totalGoodsNumber.get() > 0
                        goodsDetailVMTotalGoodsNumberInt0 = (goodsDetailVMTotalGoodsNumberGet) > (0);
                    // Records the outcome of count > 0; with a null view model or a null
                    // observable the count stays 0, so basketNumber becomes GONE and shows "0".
                    if((dirtyFlags & 0x62L) != 0) {
                        if(goodsDetailVMTotalGoodsNumberInt0) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read String.valueOf(GoodsDetailVM.totalGoodsNumber.get())
                        stringValueOfGoodsDetailVMTotalGoodsNumber = java.lang.String.valueOf(goodsDetailVMTotalGoodsNumberGet);
                    // read GoodsDetailVM.totalGoodsNumber.get() > 0 ? View.VISIBLE : View.GONE
                    goodsDetailVMTotalGoodsNumberInt0ViewVISIBLEViewGONE = ((goodsDetailVMTotalGoodsNumberInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The editor text is rebuilt whenever the goods count changes, e.g. a count of 3
                // becomes the text "3".
                if ((dirtyFlags & 0x64L) != 0) {

                        if (goodsDetailVM != null) {
                            // read GoodsDetailVM.getGoodsNum()
                            goodsDetailVMGoodsNum = goodsDetailVM.getGoodsNum();
                        }
                        updateRegistration(2, goodsDetailVMGoodsNum);


                        if (goodsDetailVMGoodsNum != null) {
                            // read GoodsDetailVM.getGoodsNum().get()
                            goodsDetailVMGoodsNumGet = goodsDetailVMGoodsNum.get();
                        }


                        // read String.valueOf(GoodsDetailVM.getGoodsNum().get())
                        stringValueOfGoodsDetailVMGoodsNum = java.lang.String.valueOf(goodsDetailVMGoodsNumGet);
                }
                // 0x6c combines the goods count and nothing flag bits because the two cart panels
                // depend on both.
                if ((dirtyFlags & 0x6cL) != 0) {

                        if (goodsDetailVM != null) {
                            // read GoodsDetailVM.hasNothing
                            goodsDetailVMHasNothing = goodsDetailVM.hasNothing;
                        }
                        updateRegistration(3, goodsDetailVMHasNothing);


                        if (goodsDetailVMHasNothing != null) {
                            // read GoodsDetailVM.hasNothing.get()
                            goodsDetailVMHasNothingGet = goodsDetailVMHasNothing.get();
                        }
                    // When nothing is available, 0x100 and 0x400 are set; otherwise 0x80 and 0x200
                    // are set, and those two make the next block compute the goods-count part of
                    // the panel visibilities.
                    if((dirtyFlags & 0x6cL) != 0) {
                        if(goodsDetailVMHasNothingGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // This branch uses the narrower 0x68 mask because noGoodsLayout depends on the
                    // nothing flag alone.
                    if((dirtyFlags & 0x68L) != 0) {
                        if(goodsDetailVMHasNothingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    if((dirtyFlags & 0x68L) != 0) {
                        // read GoodsDetailVM.hasNothing.get() ? View.VISIBLE : View.GONE
                        goodsDetailVMHasNothingViewVISIBLEViewGONE = ((goodsDetailVMHasNothingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (goodsDetailVM != null) {
                            // read GoodsDetailVM.totalValue
                            goodsDetailVMTotalValue = goodsDetailVM.totalValue;
                        }
                        updateRegistration(4, goodsDetailVMTotalValue);


                        if (goodsDetailVMTotalValue != null) {
                            // read GoodsDetailVM.totalValue.get()
                            goodsDetailVMTotalValueGet = goodsDetailVMTotalValue.get();
                        }
                }
        }
        // Reached only when the nothing flag is false, so the goods count is read here only when a
        // panel choice depends on it. It registers again under slot 2, which keeps the count
        // watched even when bit 0x4 was not set.
        if ((dirtyFlags & 0x280L) != 0) {


                if ((dirtyFlags & 0x280L) != 0) {

                        if (goodsDetailVM != null) {
                            // read GoodsDetailVM.getGoodsNum()
                            goodsDetailVMGoodsNum = goodsDetailVM.getGoodsNum();
                        }
                        updateRegistration(2, goodsDetailVMGoodsNum);


                        if (goodsDetailVMGoodsNum != null) {
                            // read GoodsDetailVM.getGoodsNum().get()
                            goodsDetailVMGoodsNumGet = goodsDetailVMGoodsNum.get();
                        }


                        // read GoodsDetailVM.getGoodsNum().get() > 0
                        goodsDetailVMGoodsNumInt0 = (goodsDetailVMGoodsNumGet) > (0);
                    // 0x200 selects the modify panel rule: VISIBLE when the count is above 0.
                    if((dirtyFlags & 0x200L) != 0) {
                        if(goodsDetailVMGoodsNumInt0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // 0x80 selects the add panel rule, the reverse: VISIBLE only when the count is
                    // 0.
                    if((dirtyFlags & 0x80L) != 0) {
                        if(goodsDetailVMGoodsNumInt0) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    if((dirtyFlags & 0x200L) != 0) {
                        // read GoodsDetailVM.getGoodsNum().get() > 0 ? View.VISIBLE : View.GONE
                        goodsDetailVMGoodsNumInt0ViewVISIBLEViewGONE = ((goodsDetailVMGoodsNumInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    if((dirtyFlags & 0x80L) != 0) {
                        // read GoodsDetailVM.getGoodsNum().get() > 0 ? View.GONE : View.VISIBLE
                        goodsDetailVMGoodsNumInt0ViewGONEViewVISIBLE = ((goodsDetailVMGoodsNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }
        }
        // Worked cases: nothing true makes both panels GONE whatever the count; nothing false with
        // count 3 gives add GONE and modify VISIBLE; nothing false with count 0 gives add VISIBLE
        // and modify GONE. At most one of the two panels is visible at a time.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read GoodsDetailVM.hasNothing.get() ? View.GONE : (GoodsDetailVM.getGoodsNum().get() > 0 ? View.GONE : View.VISIBLE)
                goodsDetailVMHasNothingViewGONEGoodsDetailVMGoodsNumInt0ViewGONEViewVISIBLE = ((goodsDetailVMHasNothingGet) ? (android.view.View.GONE) : (goodsDetailVMGoodsNumInt0ViewGONEViewVISIBLE));
                // read GoodsDetailVM.hasNothing.get() ? View.GONE : (GoodsDetailVM.getGoodsNum().get() > 0 ? View.VISIBLE : View.GONE)
                goodsDetailVMHasNothingViewGONEGoodsDetailVMGoodsNumInt0ViewVISIBLEViewGONE = ((goodsDetailVMHasNothingGet) ? (android.view.View.GONE) : (goodsDetailVMGoodsNumInt0ViewVISIBLEViewGONE));
        }
        // Writes to widgets happen only after all values are computed, each under the same mask
        // that produced its value, so an unchanged widget is left alone.
        if ((dirtyFlags & 0x62L) != 0) {

            this.basketNumber.setVisibility(goodsDetailVMTotalGoodsNumberInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.basketNumber, stringValueOfGoodsDetailVMTotalGoodsNumber);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.basketPrice, goodsDetailVMTotalValueGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.freight, goodsDetailVMGoodsDetailHintGet);
        }
        // Setting the editor text from the view model can replace what the user is typing whenever
        // the goods count or view model changes.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsEditing, stringValueOfGoodsDetailVMGoodsNum);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.noGoodsLayout.setVisibility(goodsDetailVMHasNothingViewVISIBLEViewGONE);
        }
        // Both panels share one mask and are set together, which keeps them consistent with each
        // other.
        if ((dirtyFlags & 0x6cL) != 0) {

            this.addCartLayout.setVisibility(goodsDetailVMHasNothingViewGONEGoodsDetailVMGoodsNumInt0ViewGONEViewVISIBLE);
            this.modifyCartLayout.setVisibility(goodsDetailVMHasNothingViewGONEGoodsDetailVMGoodsNumInt0ViewVISIBLEViewGONE);
        }
    }
    /**
     * Uses the application's default binding component; the result is cast from DataBindingUtil's
     * inflate for this layout resource.
     */
    @android.support.annotation.Nullable
    public static ActivityQhGoodsDetail2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot has the usual LayoutInflater meaning; root may be null when the view will be
     * attached later.
     */
    @android.support.annotation.Nullable
    public static ActivityQhGoodsDetail2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityQhGoodsDetail2Binding)android.databinding.DataBindingUtil.<ActivityQhGoodsDetail2Binding>inflate(inflater, R.layout.activity_qh_goods_detail2, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.Nullable
    public static ActivityQhGoodsDetail2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the tag check
     * applies here as well.
     */
    @android.support.annotation.Nullable
    public static ActivityQhGoodsDetail2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_qh_goods_detail2, null, false), bindingComponent);
    }
    @android.support.annotation.Nullable
    public static ActivityQhGoodsDetail2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Fails fast with a RuntimeException naming the actual tag when the view is not the root of
     * this layout, e.g. a view from another layout or a null tag.
     */
    @android.support.annotation.Nullable
    public static ActivityQhGoodsDetail2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constant is compared against the tag, so a null tag simply fails the check instead
        // of throwing a NullPointerException here.
        if (!"layout/activity_qh_goods_detail2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQhGoodsDetail2Binding(bindingComponent, view);
    }
    static {
        // The resource ids come from three different R classes, so each id must exist in its own
        // module for this table to load; slots must stay in step with the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(com.bl.sdk.R.id.share, 9);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.ii_banner, 10);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.goods_name, 11);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.goods_introduce, 12);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.goods_price, 13);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.activity_information, 14);
        sViewsWithIds.put(R.id.store_name, 15);
        sViewsWithIds.put(R.id.basket_layout, 16);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.subtotal, 17);
        sViewsWithIds.put(R.id.reduce_goods, 18);
        sViewsWithIds.put(R.id.add_goods, 19);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.add_cart, 20);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.no_goods, 21);
    }
}
