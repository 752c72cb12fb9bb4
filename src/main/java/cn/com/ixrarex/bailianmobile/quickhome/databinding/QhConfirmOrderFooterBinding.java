/*
 * Keeps the views of the confirm-order footer layout in step with a QhConfirmOrderVM: the goods,
 * delivery and total amounts, the discount rows, the weight and timeliness text, and whether each
 * optional row is shown. Setting the view model, or a change in any of its twenty observables,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the affected observables, re-registers listeners on them and writes
 * formatted strings and visibilities into the views. The static inflate and bind methods build an
 * instance, and the constructor marks everything dirty so the first pass fills every view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

/**
 * Each public view field is looked up once in the constructor and never reassigned. Views at slots
 * 18 to 22 are found by id through sViewsWithIds and no expression writes to them, so callers only
 * get their references; every other view field is written only by executeBindings.
 */
public class QhConfirmOrderFooterBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array returned by mapBindings; only views that
     * are found by id but carry no bound expression are listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llSevenTip;
    public final RelativeLayout rlGoodsTotalMoney;
    public final TextView tvBalanceMoney;
    public final TextView tvBalanceName;
    public final TextView tvBlCardMoney;
    public final TextView tvBlCardName;
    public final TextView tvDeliveryTotalMoney;
    public final TextView tvDeliveryTotalMoneyName;
    public final TextView tvEcpMoney;
    public final TextView tvEcpName;
    public final TextView tvFreeMail;
    public final TextView tvFreeMailInfo;
    public final TextView tvGoodsTotalMoney;
    public final TextView tvGoodsTotalMoneyName;
    public final TextView tvIntegralMoney;
    public final TextView tvIntegralName;
    public final TextView tvPreferentialMoney;
    public final TextView tvPreferentialMoneyName;
    public final TextView tvSpeaker;
    public final TextView tvTotalMoney;
    public final TextView tvTotalMoneyName;
    public final TextView tvWeight;
    /**
     * Current view model. It may be null, in which case every observable read in executeBindings
     * stays at its default (false or null).
     */
    private QhConfirmOrderVM mQhConfirmOrderVM;
    /**
     * Bit n for n from 0 to 19 marks a change in the observable registered under local field id n
     * (bit 0 is checkedBLCard through bit 19 blCardMoney), bit 20 (1048576) marks a newly set view
     * model and bit 21 (2097152) a full invalidate. Every read and write of this field is done
     * under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout of the layout, slot 0; it is held only so its lookup tag can be cleared.
     */
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 18 to 22 follow the seventeen tagged child views (1 to 17) and the root (0), which
        // gives the 23 slots the constructor asks mapBindings for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_speaker, 18);
        sViewsWithIds.put(R.id.tv_total_money_name, 19);
        sViewsWithIds.put(R.id.rl_goods_total_money, 20);
        sViewsWithIds.put(R.id.tv_goods_total_money_name, 21);
        sViewsWithIds.put(R.id.tv_delivery_total_money_name, 22);
    }

    /**
     * The 20 passed to super is the number of observable local fields, ids 0 to 19, that
     * onFieldChange routes. The 23 passed to mapBindings is the size of the bindings array, one
     * slot per view with an index.
     */
    public QhConfirmOrderFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 20);
        // Starts with every bit set so hasPendingBindings reports true right away; invalidateAll
        // at the end replaces this with the single invalidate bit.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.llSevenTip = (LinearLayout) bindings[1];
        // Views at slots 0 to 17 were found through their binding tags; each tag is cleared once
        // the reference is held. Views found by id (slots 18 to 22) keep their tags.
        this.llSevenTip.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rlGoodsTotalMoney = (RelativeLayout) bindings[20];
        this.tvBalanceMoney = (TextView) bindings[17];
        this.tvBalanceMoney.setTag((Object) null);
        this.tvBalanceName = (TextView) bindings[16];
        this.tvBalanceName.setTag((Object) null);
        this.tvBlCardMoney = (TextView) bindings[15];
        this.tvBlCardMoney.setTag((Object) null);
        this.tvBlCardName = (TextView) bindings[14];
        this.tvBlCardName.setTag((Object) null);
        this.tvDeliveryTotalMoney = (TextView) bindings[7];
        this.tvDeliveryTotalMoney.setTag((Object) null);
        this.tvDeliveryTotalMoneyName = (TextView) bindings[22];
        this.tvEcpMoney = (TextView) bindings[13];
        this.tvEcpMoney.setTag((Object) null);
        this.tvEcpName = (TextView) bindings[12];
        this.tvEcpName.setTag((Object) null);
        this.tvFreeMail = (TextView) bindings[2];
        this.tvFreeMail.setTag((Object) null);
        this.tvFreeMailInfo = (TextView) bindings[3];
        this.tvFreeMailInfo.setTag((Object) null);
        this.tvGoodsTotalMoney = (TextView) bindings[6];
        this.tvGoodsTotalMoney.setTag((Object) null);
        this.tvGoodsTotalMoneyName = (TextView) bindings[21];
        this.tvIntegralMoney = (TextView) bindings[11];
        this.tvIntegralMoney.setTag((Object) null);
        this.tvIntegralName = (TextView) bindings[10];
        this.tvIntegralName.setTag((Object) null);
        this.tvPreferentialMoney = (TextView) bindings[9];
        this.tvPreferentialMoney.setTag((Object) null);
        this.tvPreferentialMoneyName = (TextView) bindings[8];
        this.tvPreferentialMoneyName.setTag((Object) null);
        this.tvSpeaker = (TextView) bindings[18];
        this.tvTotalMoney = (TextView) bindings[4];
        this.tvTotalMoney.setTag((Object) null);
        this.tvTotalMoneyName = (TextView) bindings[19];
        this.tvWeight = (TextView) bindings[5];
        this.tvWeight.setTag((Object) null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        // Queues the first executeBindings with bit 21, which every mask in that method includes,
        // so all views get filled on the first pass.
        this.invalidateAll();
    }

    /**
     * Same as the four-argument form, using the app-wide default binding component.
     */
    public static QhConfirmOrderFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, checks the root tag and builds this class; attachToRoot
     * decides whether the new view is added to root, and root may supply layout params either way.
     */
    public static QhConfirmOrderFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QhConfirmOrderFooterBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.qh_confirm_order_footer, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default binding component.
     */
    public static QhConfirmOrderFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params are applied, then hands the root view
     * to bind for the tag check.
     */
    public static QhConfirmOrderFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.qh_confirm_order_footer, (ViewGroup) null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view with the default binding component.
     */
    public static QhConfirmOrderFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag equals this layout's root tag is accepted. Any other view, including
     * one with a null tag, throws a RuntimeException whose message includes the tag it found.
     */
    public static QhConfirmOrderFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/qh_confirm_order_footer_0".equals(view.getTag())) {
            return new QhConfirmOrderFooterBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    /**
     * Replaces the flags rather than ORing into them, so single pending bits are dropped; that
     * loses nothing because bit 21 is part of every mask in executeBindings, so every block runs
     * on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2097152L;
        }

        this.requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 39 is the only variable this binding accepts and is routed to setQhConfirmOrderVM; any
     * other id returns false and leaves the binding unchanged. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 39:
                this.setQhConfirmOrderVM((QhConfirmOrderVM) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * The reference is stored outside the lock, then bit 20 (1048576) makes the next
     * executeBindings re-read every observable from the new model and move each listener onto it.
     * A null model leaves all locals at their defaults: every optional row becomes GONE and every
     * text is formatted from a null value.
     */
    public void setQhConfirmOrderVM(QhConfirmOrderVM QhConfirmOrderVM) {
        this.mQhConfirmOrderVM = QhConfirmOrderVM;
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }

        // Tells listeners of this binding that variable 39 changed, before the rebind is queued.
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Returns the model last passed to setQhConfirmOrderVM or setVariable, or null if none was
     * set.
     */
    public QhConfirmOrderVM getQhConfirmOrderVM() {
        return this.mQhConfirmOrderVM;
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings, so the cases here
     * must stay in step with those ids. For example, a change to hasBLCard arrives as id 15 and
     * sets bit 32768. Returning true asks the base class for a rebind; an unknown id returns false
     * and nothing is scheduled. Each cast matches the observable type registered under that id.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeQhConfirmOrderVMCheckedBLCard((ObservableBoolean) object, fieldId);
                break;
            case 1:
                result = this.onChangeQhConfirmOrderVMHasBalance((ObservableBoolean) object, fieldId);
                break;
            case 2:
                result = this.onChangeQhConfirmOrderVMHasEcp((ObservableBoolean) object, fieldId);
                break;
            case 3:
                result = this.onChangeQhConfirmOrderVMShowSevenTip((ObservableBoolean) object, fieldId);
                break;
            case 4:
                result = this.onChangeQhConfirmOrderVMCheckedBalance((ObservableBoolean) object, fieldId);
                break;
            case 5:
                result = this.onChangeQhConfirmOrderVMCheckedEcp((ObservableBoolean) object, fieldId);
                break;
            case 6:
                result = this.onChangeQhConfirmOrderVMBalanceMoney((ObservableField<String>) object, fieldId);
                break;
            case 7:
                result = this.onChangeQhConfirmOrderVMPreferentialMoney((ObservableField<String>) object, fieldId);
                break;
            case 8:
                result = this.onChangeQhConfirmOrderVMOrderAmount((ObservableField<String>) object, fieldId);
                break;
            case 9:
                result = this.onChangeQhConfirmOrderVMHasPreferential((ObservableBoolean) object, fieldId);
                break;
            case 10:
                result = this.onChangeQhConfirmOrderVMIntegralMoney((ObservableField<String>) object, fieldId);
                break;
            case 11:
                result = this.onChangeQhConfirmOrderVMCheckedIntegral((ObservableBoolean) object, fieldId);
                break;
            case 12:
                result = this.onChangeQhConfirmOrderVMHasIntegral((ObservableBoolean) object, fieldId);
                break;
            case 13:
                result = this.onChangeQhConfirmOrderVMOriginDeliveryCharge((ObservableField<String>) object, fieldId);
                break;
            case 14:
                result = this.onChangeQhConfirmOrderVMEcpMoney((ObservableField<String>) object, fieldId);
                break;
            case 15:
                result = this.onChangeQhConfirmOrderVMHasBLCard((ObservableBoolean) object, fieldId);
                break;
            case 16:
                result = this.onChangeQhConfirmOrderVMIsFreeDelivery((ObservableBoolean) object, fieldId);
                break;
            case 17:
                result = this.onChangeQhConfirmOrderVMTotalWeight((ObservableField<String>) object, fieldId);
                break;
            case 18:
                result = this.onChangeQhConfirmOrderVMTimeliness((ObservableField<String>) object, fieldId);
                break;
            case 19:
                result = this.onChangeQhConfirmOrderVMBlCardMoney((ObservableField<String>) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Field id 0 is what ObservableBoolean and ObservableField report when their whole value
     * changes; only that id sets the bit and returns true, any other id is ignored. Bit 0
     * (checkedBLCard) is read with bit 15 (hasBLCard) to show or hide the BL card row; every
     * handler below follows the same pattern with its own bit.
     */
    private boolean onChangeQhConfirmOrderVMCheckedBLCard(ObservableBoolean qhConfirmOrderVMCheckedBLCard, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 1 (hasBalance) is tested with bit 4 (checkedBalance) under mask 3145746 to show or hide
     * the balance name and amount.
     */
    private boolean onChangeQhConfirmOrderVMHasBalance(ObservableBoolean qhConfirmOrderVMHasBalance, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 2 (hasEcp) is tested with bit 5 (checkedEcp) under mask 3145764 to show or hide the ecp
     * row.
     */
    private boolean onChangeQhConfirmOrderVMHasEcp(ObservableBoolean qhConfirmOrderVMHasEcp, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 3 drives only the visibility of llSevenTip.
     */
    private boolean onChangeQhConfirmOrderVMShowSevenTip(ObservableBoolean qhConfirmOrderVMShowSevenTip, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 4 pairs with bit 1; both feed the same balance-row visibility.
     */
    private boolean onChangeQhConfirmOrderVMCheckedBalance(ObservableBoolean qhConfirmOrderVMCheckedBalance, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 5 pairs with bit 2 for the ecp-row visibility.
     */
    private boolean onChangeQhConfirmOrderVMCheckedEcp(ObservableBoolean qhConfirmOrderVMCheckedEcp, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 6 reformats only the balance amount text, not its visibility.
     */
    private boolean onChangeQhConfirmOrderVMBalanceMoney(ObservableField<String> qhConfirmOrderVMBalanceMoney, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 7 reformats only the preferential amount text; its visibility comes from bit 9.
     */
    private boolean onChangeQhConfirmOrderVMPreferentialMoney(ObservableField<String> qhConfirmOrderVMPreferentialMoney, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 8 updates two views at once, the goods total and the grand total, which both show the
     * order amount.
     */
    private boolean onChangeQhConfirmOrderVMOrderAmount(ObservableField<String> qhConfirmOrderVMOrderAmount, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 9 is the only visibility flag here not combined through logicAnd; it alone shows or
     * hides the preferential row.
     */
    private boolean onChangeQhConfirmOrderVMHasPreferential(ObservableBoolean qhConfirmOrderVMHasPreferential, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 10 reformats the integral amount text.
     */
    private boolean onChangeQhConfirmOrderVMIntegralMoney(ObservableField<String> qhConfirmOrderVMIntegralMoney, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 11 pairs with bit 12 (hasIntegral) under mask 3151872 for the integral-row visibility.
     */
    private boolean onChangeQhConfirmOrderVMCheckedIntegral(ObservableBoolean qhConfirmOrderVMCheckedIntegral, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 12 pairs with bit 11 for the same visibility.
     */
    private boolean onChangeQhConfirmOrderVMHasIntegral(ObservableBoolean qhConfirmOrderVMHasIntegral, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 13 feeds two outputs: the delivery total text and, when delivery is not free, the
     * delivery-fee text on tvFreeMail.
     */
    private boolean onChangeQhConfirmOrderVMOriginDeliveryCharge(ObservableField<String> qhConfirmOrderVMOriginDeliveryCharge, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 14 reformats the ecp amount text.
     */
    private boolean onChangeQhConfirmOrderVMEcpMoney(ObservableField<String> qhConfirmOrderVMEcpMoney, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 15 pairs with bit 0 for the BL card row visibility.
     */
    private boolean onChangeQhConfirmOrderVMHasBLCard(ObservableBoolean qhConfirmOrderVMHasBLCard, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32768L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 16 switches tvFreeMail between its free and charged states: text, right drawable and
     * enabled state.
     */
    private boolean onChangeQhConfirmOrderVMIsFreeDelivery(ObservableBoolean qhConfirmOrderVMIsFreeDelivery, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 65536L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 17 reformats the weight text.
     */
    private boolean onChangeQhConfirmOrderVMTotalWeight(ObservableField<String> qhConfirmOrderVMTotalWeight, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 131072L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 18 copies timeliness straight into tvFreeMailInfo with no formatting.
     */
    private boolean onChangeQhConfirmOrderVMTimeliness(ObservableField<String> qhConfirmOrderVMTimeliness, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 262144L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 19 reformats the BL card amount text.
     */
    private boolean onChangeQhConfirmOrderVMBlCardMoney(ObservableField<String> qhConfirmOrderVMBlCardMoney, int fieldId) {
        boolean result;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 524288L;
                    result = true;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Each block tests a mask made of its own observables' bits plus bits 20 and 21, so a new
     * model or invalidateAll runs every block while a single change runs only the blocks that read
     * it. The high bits ORed into the local copy record which side of a condition was taken; the
     * only one read again is bit 30 (1073741824), which selects the delivery-fee text. Values are
     * computed first and views written afterwards, each write guarded by the same mask as its
     * computation.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and zero the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean qhConfirmOrderVMCheckedEcpGet = false;
        String tvWeightAndroidStringGoodsWeightQhConfirmOrderVMTotalWeight = null;
        boolean qhConfirmOrderVMHasEcpGet = false;
        String tvGoodsTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOrderAmount = null;
        String qhConfirmOrderVMIntegralMoneyGet = null;
        Drawable qhConfirmOrderVMIsFreeDeliveryJavaLangObjectNullTvFreeMailAndroidDrawableWarningTips = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewGONE = 0;
        boolean qhConfirmOrderVMIsFreeDeliveryGet = false;
        String tvPreferentialMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMPreferentialMoney = null;
        ObservableBoolean qhConfirmOrderVMCheckedBLCard = null;
        ObservableBoolean qhConfirmOrderVMHasBalance = null;
        String qhConfirmOrderVMBlCardMoneyGet = null;
        ObservableBoolean qhConfirmOrderVMHasEcp = null;
        ObservableBoolean qhConfirmOrderVMShowSevenTip = null;
        String tvEcpMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMEcpMoney = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewGONE = 0;
        ObservableBoolean qhConfirmOrderVMCheckedBalance = null;
        boolean qhConfirmOrderVMHasBalanceGet = false;
        String qhConfirmOrderVMOriginDeliveryChargeGet = null;
        String qhConfirmOrderVMOrderAmountGet = null;
        boolean qhConfirmOrderVMCheckedBLCardGet = false;
        int qhConfirmOrderVMShowSevenTipViewVISIBLEViewGONE = 0;
        ObservableBoolean qhConfirmOrderVMCheckedEcp = null;
        ObservableField<String> qhConfirmOrderVMBalanceMoney = null;
        boolean qhConfirmOrderVMCheckedBalanceGet = false;
        String qhConfirmOrderVMIsFreeDeliveryTvFreeMailAndroidStringFreeDeliveryTvFreeMailAndroidStringDeliveryMoneyQhConfirmOrderVMOriginDeliveryCharge = null;
        ObservableField<String> qhConfirmOrderVMPreferentialMoney = null;
        ObservableField<String> qhConfirmOrderVMOrderAmount = null;
        String tvDeliveryTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOriginDeliveryCharge = null;
        boolean qhConfirmOrderVMHasPreferentialGet = false;
        String qhConfirmOrderVMBalanceMoneyGet = null;
        ObservableBoolean qhConfirmOrderVMHasPreferential = null;
        ObservableField<String> qhConfirmOrderVMIntegralMoney = null;
        ObservableBoolean qhConfirmOrderVMCheckedIntegral = null;
        String tvIntegralMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMIntegralMoney = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasEcpQhConfirmOrderVMCheckedEcpViewVISIBLEViewGONE = 0;
        boolean qhConfirmOrderVMHasBLCardGet = false;
        String qhConfirmOrderVMPreferentialMoneyGet = null;
        ObservableBoolean qhConfirmOrderVMHasIntegral = null;
        String tvBlCardMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMBlCardMoney = null;
        ObservableField<String> qhConfirmOrderVMOriginDeliveryCharge = null;
        boolean qhConfirmOrderVMCheckedIntegralGet = false;
        int qhConfirmOrderVMHasPreferentialViewVISIBLEViewGONE = 0;
        String qhConfirmOrderVMTimelinessGet = null;
        boolean qhConfirmOrderVMShowSevenTipGet = false;
        ObservableField<String> qhConfirmOrderVMEcpMoney = null;
        String qhConfirmOrderVMEcpMoneyGet = null;
        ObservableBoolean qhConfirmOrderVMHasBLCard = null;
        boolean qhConfirmOrderVMIsFreeDeliveryBooleanFalseBooleanTrue = false;
        // The model is read once into a local, so a concurrent setQhConfirmOrderVM affects the
        // next pass rather than mixing two models in this one.
        QhConfirmOrderVM qhConfirmOrderVM = this.mQhConfirmOrderVM;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewGONE = 0;
        ObservableBoolean qhConfirmOrderVMIsFreeDelivery = null;
        String tvFreeMailAndroidStringDeliveryMoneyQhConfirmOrderVMOriginDeliveryCharge = null;
        String tvTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOrderAmount = null;
        ObservableField<String> qhConfirmOrderVMTotalWeight = null;
        ObservableField<String> qhConfirmOrderVMTimeliness = null;
        String tvBalanceMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMBalanceMoney = null;
        ObservableField<String> qhConfirmOrderVMBlCardMoney = null;
        boolean qhConfirmOrderVMHasIntegralGet = false;
        String qhConfirmOrderVMTotalWeightGet = null;
        // 4194303 is bits 0 to 21, so this skips all computing when nothing is dirty.
        if ((dirtyFlags & 4194303L) != 0L) {
            // 3178497 is bits 0, 15, 20 and 21: checkedBLCard, hasBLCard, new model, invalidate.
            if ((dirtyFlags & 3178497L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMCheckedBLCard = qhConfirmOrderVM.checkedBLCard;
                    qhConfirmOrderVMHasBLCard = qhConfirmOrderVM.hasBLCard;
                }
                // Registers the listener for local id 0 on the observable now held by the model,
                // replacing one on an older instance; with a null model the observable is null and
                // the registration is removed.
                this.updateRegistration(0, qhConfirmOrderVMCheckedBLCard);
                this.updateRegistration(15, qhConfirmOrderVMHasBLCard);
                // A null observable leaves the value at false, which hides the row.
                if (qhConfirmOrderVMCheckedBLCard != null) {
                    qhConfirmOrderVMCheckedBLCardGet = qhConfirmOrderVMCheckedBLCard.get();
                }
                if (qhConfirmOrderVMHasBLCard != null) {
                    qhConfirmOrderVMHasBLCardGet = qhConfirmOrderVMHasBLCard.get();
                }
                // The BL card row is shown or hidden from the value QhConfirmOrderVM.logicAnd
                // returns for hasBLCard and checkedBLCard.
                boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCard = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasBLCardGet,
                        qhConfirmOrderVMCheckedBLCardGet);
                if ((dirtyFlags & 3178497L) != 0L) {
                    if (qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCard) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE; the name and amount views of the BL card
                // row both take this value.
                qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewGONE = qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCard ? 0 : 8;
            }

            // 3145746 is bits 1 and 4 plus 20 and 21: hasBalance and checkedBalance.
            if ((dirtyFlags & 3145746L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMHasBalance = qhConfirmOrderVM.hasBalance;
                    qhConfirmOrderVMCheckedBalance = qhConfirmOrderVM.checkedBalance;
                }
                this.updateRegistration(1, qhConfirmOrderVMHasBalance);
                this.updateRegistration(4, qhConfirmOrderVMCheckedBalance);
                if (qhConfirmOrderVMHasBalance != null) {
                    qhConfirmOrderVMHasBalanceGet = qhConfirmOrderVMHasBalance.get();
                }
                if (qhConfirmOrderVMCheckedBalance != null) {
                    qhConfirmOrderVMCheckedBalanceGet = qhConfirmOrderVMCheckedBalance.get();
                }
                // Balance row visibility comes from logicAnd on hasBalance and checkedBalance, in
                // that argument order.
                boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalance = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasBalanceGet,
                        qhConfirmOrderVMCheckedBalanceGet);
                if ((dirtyFlags & 3145746L) != 0L) {
                    if (qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalance) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }

                qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewGONE = qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalance ? 0 : 8;
            }

            // 3145764 is bits 2 and 5 plus 20 and 21: hasEcp and checkedEcp.
            if ((dirtyFlags & 3145764L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMHasEcp = qhConfirmOrderVM.hasEcp;
                    qhConfirmOrderVMCheckedEcp = qhConfirmOrderVM.checkedEcp;
                }
                this.updateRegistration(2, qhConfirmOrderVMHasEcp);
                this.updateRegistration(5, qhConfirmOrderVMCheckedEcp);
                if (qhConfirmOrderVMHasEcp != null) {
                    qhConfirmOrderVMHasEcpGet = qhConfirmOrderVMHasEcp.get();
                }
                if (qhConfirmOrderVMCheckedEcp != null) {
                    qhConfirmOrderVMCheckedEcpGet = qhConfirmOrderVMCheckedEcp.get();
                }
                boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasEcpQhConfirmOrderVMCheckedEcp = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasEcpGet,
                        qhConfirmOrderVMCheckedEcpGet);
                if ((dirtyFlags & 3145764L) != 0L) {
                    if (qhConfirmOrderVMLogicAndQhConfirmOrderVMHasEcpQhConfirmOrderVMCheckedEcp) {
                        dirtyFlags |= 8589934592L;
                    } else {
                        dirtyFlags |= 4294967296L;
                    }
                }

                qhConfirmOrderVMLogicAndQhConfirmOrderVMHasEcpQhConfirmOrderVMCheckedEcpViewVISIBLEViewGONE = qhConfirmOrderVMLogicAndQhConfirmOrderVMHasEcpQhConfirmOrderVMCheckedEcp ? 0 : 8;
            }

            // 3145736 is bit 3 plus 20 and 21; showSevenTip maps directly to VISIBLE or GONE with
            // no second flag.
            if ((dirtyFlags & 3145736L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMShowSevenTip = qhConfirmOrderVM.showSevenTip;
                }
                this.updateRegistration(3, qhConfirmOrderVMShowSevenTip);
                if (qhConfirmOrderVMShowSevenTip != null) {
                    qhConfirmOrderVMShowSevenTipGet = qhConfirmOrderVMShowSevenTip.get();
                }
                if ((dirtyFlags & 3145736L) != 0L) {
                    if (qhConfirmOrderVMShowSevenTipGet) {
                        dirtyFlags |= 536870912L;
                    } else {
                        dirtyFlags |= 268435456L;
                    }
                }

                qhConfirmOrderVMShowSevenTipViewVISIBLEViewGONE = qhConfirmOrderVMShowSevenTipGet ? 0 : 8;
            }

            // 3145792 is bit 6 plus 20 and 21. The balance amount is formatted with the
            // preferential_money string, the same resource used for the preferential, integral,
            // ecp and BL card amounts.
            if ((dirtyFlags & 3145792L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMBalanceMoney = qhConfirmOrderVM.balanceMoney;
                }
                this.updateRegistration(6, qhConfirmOrderVMBalanceMoney);
                if (qhConfirmOrderVMBalanceMoney != null) {
                    qhConfirmOrderVMBalanceMoneyGet = qhConfirmOrderVMBalanceMoney.get();
                }
                tvBalanceMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMBalanceMoney = this.tvBalanceMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMBalanceMoneyGet);
            }

            if ((dirtyFlags & 3145856L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMPreferentialMoney = qhConfirmOrderVM.preferentialMoney;
                }
                this.updateRegistration(7, qhConfirmOrderVMPreferentialMoney);
                if (qhConfirmOrderVMPreferentialMoney != null) {
                    qhConfirmOrderVMPreferentialMoneyGet = qhConfirmOrderVMPreferentialMoney.get();
                }
                tvPreferentialMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMPreferentialMoney = this.tvPreferentialMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMPreferentialMoneyGet);
            }

            // 3145984 is bit 8 plus 20 and 21. Both total views format the same order amount with
            // money_with_unit, so they always show the same text.
            if ((dirtyFlags & 3145984L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMOrderAmount = qhConfirmOrderVM.orderAmount;
                }
                this.updateRegistration(8, qhConfirmOrderVMOrderAmount);
                if (qhConfirmOrderVMOrderAmount != null) {
                    qhConfirmOrderVMOrderAmountGet = qhConfirmOrderVMOrderAmount.get();
                }
                tvGoodsTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOrderAmount = this.tvGoodsTotalMoney.getResources().getString(com.bl.kdj.app.R.string.money_with_unit, qhConfirmOrderVMOrderAmountGet);
                tvTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOrderAmount = this.tvTotalMoney.getResources().getString(com.bl.kdj.app.R.string.money_with_unit, qhConfirmOrderVMOrderAmountGet);
            }

            // 3146240 is bit 9 plus 20 and 21; hasPreferential alone decides the preferential row.
            if ((dirtyFlags & 3146240L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMHasPreferential = qhConfirmOrderVM.hasPreferential;
                }
                this.updateRegistration(9, qhConfirmOrderVMHasPreferential);
                if (qhConfirmOrderVMHasPreferential != null) {
                    qhConfirmOrderVMHasPreferentialGet = qhConfirmOrderVMHasPreferential.get();
                }
                if ((dirtyFlags & 3146240L) != 0L) {
                    if (qhConfirmOrderVMHasPreferentialGet) {
                        dirtyFlags |= 34359738368L;
                    } else {
                        dirtyFlags |= 17179869184L;
                    }
                }

                qhConfirmOrderVMHasPreferentialViewVISIBLEViewGONE = qhConfirmOrderVMHasPreferentialGet ? 0 : 8;
            }

            // 3146752 is bit 10 plus 20 and 21: the integral amount text.
            if ((dirtyFlags & 3146752L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMIntegralMoney = qhConfirmOrderVM.integralMoney;
                }
                this.updateRegistration(10, qhConfirmOrderVMIntegralMoney);
                if (qhConfirmOrderVMIntegralMoney != null) {
                    qhConfirmOrderVMIntegralMoneyGet = qhConfirmOrderVMIntegralMoney.get();
                }
                tvIntegralMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMIntegralMoney = this.tvIntegralMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMIntegralMoneyGet);
            }

            // 3151872 is bits 11 and 12 plus 20 and 21: checkedIntegral and hasIntegral.
            if ((dirtyFlags & 3151872L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMCheckedIntegral = qhConfirmOrderVM.checkedIntegral;
                    qhConfirmOrderVMHasIntegral = qhConfirmOrderVM.hasIntegral;
                }
                this.updateRegistration(11, qhConfirmOrderVMCheckedIntegral);
                this.updateRegistration(12, qhConfirmOrderVMHasIntegral);
                if (qhConfirmOrderVMCheckedIntegral != null) {
                    qhConfirmOrderVMCheckedIntegralGet = qhConfirmOrderVMCheckedIntegral.get();
                }
                if (qhConfirmOrderVMHasIntegral != null) {
                    qhConfirmOrderVMHasIntegralGet = qhConfirmOrderVMHasIntegral.get();
                }
                boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegral = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasIntegralGet,
                        qhConfirmOrderVMCheckedIntegralGet);
                if ((dirtyFlags & 3151872L) != 0L) {
                    if (qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegral) {
                        dirtyFlags |= 549755813888L;
                    } else {
                        dirtyFlags |= 274877906944L;
                    }
                }

                qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewGONE = qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegral ? 0 : 8;
            }

            // 3153920 is bit 13 plus 20 and 21: the delivery total text formatted with
            // money_with_unit.
            if ((dirtyFlags & 3153920L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMOriginDeliveryCharge = qhConfirmOrderVM.originDeliveryCharge;
                }
                this.updateRegistration(13, qhConfirmOrderVMOriginDeliveryCharge);
                if (qhConfirmOrderVMOriginDeliveryCharge != null) {
                    qhConfirmOrderVMOriginDeliveryChargeGet = qhConfirmOrderVMOriginDeliveryCharge.get();
                }
                tvDeliveryTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOriginDeliveryCharge = this.tvDeliveryTotalMoney.getResources().getString(com.bl.kdj.app.R.string.money_with_unit, qhConfirmOrderVMOriginDeliveryChargeGet);
            }

            if ((dirtyFlags & 3162112L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMEcpMoney = qhConfirmOrderVM.ecpMoney;
                }
                this.updateRegistration(14, qhConfirmOrderVMEcpMoney);
                if (qhConfirmOrderVMEcpMoney != null) {
                    qhConfirmOrderVMEcpMoneyGet = qhConfirmOrderVMEcpMoney.get();
                }
                tvEcpMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMEcpMoney = this.tvEcpMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMEcpMoneyGet);
            }

            // 3219456 is bits 13 and 16 plus 20 and 21, since the tvFreeMail text depends on the
            // charge as well as the flag. Example: only originDeliveryCharge changes, so dirty is
            // 8192; 8192 & 3219456 is nonzero, so isFreeDelivery is re-read, while 8192 & 3211264
            // is zero, so the drawable and enabled state are left alone.
            if ((dirtyFlags & 3219456L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMIsFreeDelivery = qhConfirmOrderVM.isFreeDelivery;
                }
                this.updateRegistration(16, qhConfirmOrderVMIsFreeDelivery);
                if (qhConfirmOrderVMIsFreeDelivery != null) {
                    qhConfirmOrderVMIsFreeDeliveryGet = qhConfirmOrderVMIsFreeDelivery.get();
                }
                // 3211264 is bit 16 plus 20 and 21 only; the drawable and enabled state do not
                // depend on the charge.
                if ((dirtyFlags & 3211264L) != 0L) {
                    if (qhConfirmOrderVMIsFreeDeliveryGet) {
                        dirtyFlags = dirtyFlags | 8388608L | 137438953472L;
                    } else {
                        dirtyFlags = dirtyFlags | 4194304L | 68719476736L;
                    }
                }

                // Bit 30 is set only when delivery is not free; it gates the delivery-fee string
                // built below.
                if ((dirtyFlags & 3219456L) != 0L) {
                    if (qhConfirmOrderVMIsFreeDeliveryGet) {
                        dirtyFlags |= 2147483648L;
                    } else {
                        dirtyFlags |= 1073741824L;
                    }
                }

                // When delivery is free, no right drawable is shown and tvFreeMail is disabled;
                // otherwise the warning_tips drawable is shown and the view is enabled.
                if ((dirtyFlags & 3211264L) != 0L) {
                    if (qhConfirmOrderVMIsFreeDeliveryGet) {
                        qhConfirmOrderVMIsFreeDeliveryJavaLangObjectNullTvFreeMailAndroidDrawableWarningTips = null;
                    } else {
                        qhConfirmOrderVMIsFreeDeliveryJavaLangObjectNullTvFreeMailAndroidDrawableWarningTips = this.getDrawableFromResource(this.tvFreeMail, R.drawable.warning_tips);
                    }

                    qhConfirmOrderVMIsFreeDeliveryBooleanFalseBooleanTrue = !qhConfirmOrderVMIsFreeDeliveryGet;
                }
            }

            // 3276800 is bit 17 plus 20 and 21: the weight text formatted with goods_weight.
            if ((dirtyFlags & 3276800L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMTotalWeight = qhConfirmOrderVM.totalWeight;
                }
                this.updateRegistration(17, qhConfirmOrderVMTotalWeight);
                if (qhConfirmOrderVMTotalWeight != null) {
                    qhConfirmOrderVMTotalWeightGet = qhConfirmOrderVMTotalWeight.get();
                }
                tvWeightAndroidStringGoodsWeightQhConfirmOrderVMTotalWeight = this.tvWeight.getResources().getString(R.string.goods_weight, qhConfirmOrderVMTotalWeightGet);
            }

            // 3407872 is bit 18 plus 20 and 21; the timeliness value is kept raw for
            // tvFreeMailInfo.
            if ((dirtyFlags & 3407872L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMTimeliness = qhConfirmOrderVM.timeliness;
                }
                this.updateRegistration(18, qhConfirmOrderVMTimeliness);
                if (qhConfirmOrderVMTimeliness != null) {
                    qhConfirmOrderVMTimelinessGet = qhConfirmOrderVMTimeliness.get();
                }
            }

            // 3670016 is bit 19 plus 20 and 21: the BL card amount text.
            if ((dirtyFlags & 3670016L) != 0L) {
                if (qhConfirmOrderVM != null) {
                    qhConfirmOrderVMBlCardMoney = qhConfirmOrderVM.blCardMoney;
                }
                this.updateRegistration(19, qhConfirmOrderVMBlCardMoney);
                if (qhConfirmOrderVMBlCardMoney != null) {
                    qhConfirmOrderVMBlCardMoneyGet = qhConfirmOrderVMBlCardMoney.get();
                }
                tvBlCardMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMBlCardMoney = this.tvBlCardMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMBlCardMoneyGet);
            }
        }

        // Runs only in a pass where the isFreeDelivery block ran and found it false. The charge is
        // read again because its own block may have been skipped; for example, a lone
        // isFreeDelivery change (bit 16) skips mask 3153920.
        if ((dirtyFlags & 1073741824L) != 0L) {
            if (qhConfirmOrderVM != null) {
                qhConfirmOrderVMOriginDeliveryCharge = qhConfirmOrderVM.originDeliveryCharge;
            }
            // Registers id 13 again on the same observable the charge block uses, so the listener
            // stays on the current instance either way.
            this.updateRegistration(13, qhConfirmOrderVMOriginDeliveryCharge);
            if (qhConfirmOrderVMOriginDeliveryCharge != null) {
                qhConfirmOrderVMOriginDeliveryChargeGet = qhConfirmOrderVMOriginDeliveryCharge.get();
            }
            // Charged case: the fee is formatted with delivery_money, unlike the money_with_unit
            // used for tvDeliveryTotalMoney.
            tvFreeMailAndroidStringDeliveryMoneyQhConfirmOrderVMOriginDeliveryCharge = this.tvFreeMail.getResources().getString(R.string.delivery_money, qhConfirmOrderVMOriginDeliveryChargeGet);
        }

        // Picks the free_delivery string when delivery is free, otherwise the fee text from the
        // step above.
        if ((dirtyFlags & 3219456L) != 0L) {
            qhConfirmOrderVMIsFreeDeliveryTvFreeMailAndroidStringFreeDeliveryTvFreeMailAndroidStringDeliveryMoneyQhConfirmOrderVMOriginDeliveryCharge = qhConfirmOrderVMIsFreeDeliveryGet ? this.tvFreeMail.getResources().getString(R.string.free_delivery) : tvFreeMailAndroidStringDeliveryMoneyQhConfirmOrderVMOriginDeliveryCharge;
        }

        // Each view write below uses the same mask as the value it writes, so a view is touched
        // only when one of its inputs or the model changed.
        if ((dirtyFlags & 3145736L) != 0L) {
            this.llSevenTip.setVisibility(qhConfirmOrderVMShowSevenTipViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 3145792L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBalanceMoney, tvBalanceMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMBalanceMoney);
        }

        // Name and amount views of the balance row always share one visibility.
        if ((dirtyFlags & 3145746L) != 0L) {
            this.tvBalanceMoney.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewGONE);
            this.tvBalanceName.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 3670016L) != 0L) {
            TextViewBindingAdapter.setText(this.tvBlCardMoney, tvBlCardMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMBlCardMoney);
        }

        // Name and amount views of the BL card row always share one visibility.
        if ((dirtyFlags & 3178497L) != 0L) {
            this.tvBlCardMoney.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewGONE);
            this.tvBlCardName.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 3153920L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDeliveryTotalMoney, tvDeliveryTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOriginDeliveryCharge);
        }

        if ((dirtyFlags & 3162112L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEcpMoney, tvEcpMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMEcpMoney);
        }

        // Name and amount views of the ecp row always share one visibility.
        if ((dirtyFlags & 3145764L) != 0L) {
            this.tvEcpMoney.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasEcpQhConfirmOrderVMCheckedEcpViewVISIBLEViewGONE);
            this.tvEcpName.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasEcpQhConfirmOrderVMCheckedEcpViewVISIBLEViewGONE);
        }

        // Drawable and enabled state are written together under the isFreeDelivery-only mask.
        if ((dirtyFlags & 3211264L) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.tvFreeMail, qhConfirmOrderVMIsFreeDeliveryJavaLangObjectNullTvFreeMailAndroidDrawableWarningTips);
            this.tvFreeMail.setEnabled(qhConfirmOrderVMIsFreeDeliveryBooleanFalseBooleanTrue);
        }

        // Text is written under the wider mask, so a charge change alone still refreshes it.
        if ((dirtyFlags & 3219456L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFreeMail, qhConfirmOrderVMIsFreeDeliveryTvFreeMailAndroidStringFreeDeliveryTvFreeMailAndroidStringDeliveryMoneyQhConfirmOrderVMOriginDeliveryCharge);
        }

        // Timeliness is shown as given, without a resource format.
        if ((dirtyFlags & 3407872L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFreeMailInfo, qhConfirmOrderVMTimelinessGet);
        }

        // Goods total and grand total get the same order-amount string.
        if ((dirtyFlags & 3145984L) != 0L) {
            TextViewBindingAdapter.setText(this.tvGoodsTotalMoney, tvGoodsTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOrderAmount);
            TextViewBindingAdapter.setText(this.tvTotalMoney, tvTotalMoneyAndroidStringMoneyWithUnitQhConfirmOrderVMOrderAmount);
        }

        if ((dirtyFlags & 3146752L) != 0L) {
            TextViewBindingAdapter.setText(this.tvIntegralMoney, tvIntegralMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMIntegralMoney);
        }

        // Name and amount views of the integral row always share one visibility.
        if ((dirtyFlags & 3151872L) != 0L) {
            this.tvIntegralMoney.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewGONE);
            this.tvIntegralName.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 3145856L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPreferentialMoney, tvPreferentialMoneyAndroidStringPreferentialMoneyQhConfirmOrderVMPreferentialMoney);
        }

        // Name and amount views of the preferential row always share one visibility.
        if ((dirtyFlags & 3146240L) != 0L) {
            this.tvPreferentialMoney.setVisibility(qhConfirmOrderVMHasPreferentialViewVISIBLEViewGONE);
            this.tvPreferentialMoneyName.setVisibility(qhConfirmOrderVMHasPreferentialViewVISIBLEViewGONE);
        }

        // Last write; the flags were zeroed at the start, so the binding reports no pending work
        // unless a change arrived during this pass.
        if ((dirtyFlags & 3276800L) != 0L) {
            TextViewBindingAdapter.setText(this.tvWeight, tvWeightAndroidStringGoodsWeightQhConfirmOrderVMTotalWeight);
        }

    }
}
