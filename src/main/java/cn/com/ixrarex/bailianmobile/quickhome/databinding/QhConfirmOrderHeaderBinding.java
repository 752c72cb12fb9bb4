/*
 * Pushes the state of one QhConfirmOrderVM into the confirm-order header views: receiver and store
 * details, which address rows show for the current delivery type, the coupon rows, and the
 * integral, Ecp, BLCard and balance checkboxes with their money texts. Each of the view model's 28
 * observable fields owns one bit of mDirtyFlags. A change on a field makes onFieldChange set that
 * bit, and the base class then schedules executeBindings. That pass takes and clears the flags
 * under the lock, re-reads only the fields whose bits (or the whole-model bits 28 and 29) are set,
 * re-registers their listeners and writes the derived values into the views. Data moves only from
 * the model into the views here; nothing in this class reads user edits back.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

/**
 * Binding for the confirm-order header layout. The public fields are the views that carry an id
 * and can be reached by callers. The private mboundViewN fields are views that only receive bound
 * values, so only executeBindings touches them. All view references are fixed in the constructor
 * and never reassigned.
 */
public class QhConfirmOrderHeaderBinding extends ViewDataBinding {
    /**
     * Null because the layout embeds no other bound layouts; mapBindings receives it as the
     * include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot mapBindings should fill in the bindings array. It covers only
     * views that have an id but no bound expression; views with bound expressions are found by
     * their binding tag and fill slots 0 to 27.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 22 entries fill slots 28 through 49 in order, so together with slots 0 to 27 they
        // use every index of the size-50 array passed to mapBindings. Adding an id-only view means
        // extending this table and raising that size together; two entries take their ids from
        // another package's R class, which is fine because both resolve to plain ints.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_speaker, 28);
        sViewsWithIds.put(com.bl.kdj.app.R.id.iv_delete_resource, 29);
        sViewsWithIds.put(R.id.rl_user_address_info, 30);
        sViewsWithIds.put(R.id.ll_delivery_self, 31);
        sViewsWithIds.put(R.id.iv_delivery_self, 32);
        sViewsWithIds.put(R.id.ll_delivery_logistics, 33);
        sViewsWithIds.put(R.id.iv_delivery_logistics, 34);
        sViewsWithIds.put(R.id.rl_pay_type, 35);
        sViewsWithIds.put(R.id.rl_conpon, 36);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_coupon_name, 37);
        sViewsWithIds.put(R.id.iv_arrow_coupon, 38);
        sViewsWithIds.put(R.id.v_line_integral, 39);
        sViewsWithIds.put(R.id.rl_integral, 40);
        sViewsWithIds.put(R.id.v_line_ecp, 41);
        sViewsWithIds.put(R.id.rl_ecp, 42);
        sViewsWithIds.put(R.id.v_line_blcard, 43);
        sViewsWithIds.put(R.id.rl_blcard, 44);
        sViewsWithIds.put(R.id.ll_blcard, 45);
        sViewsWithIds.put(R.id.iv_arrow_coupon_balcard, 46);
        sViewsWithIds.put(R.id.v_line_balance, 47);
        sViewsWithIds.put(R.id.rl_balance, 48);
        sViewsWithIds.put(R.id.order_icon_titler, 49);
    }

    /**
     * Views that receive bound values (slots below 28) have their binding tag cleared in the
     * constructor. Views that only have an id (slots 28 to 49), such as ivArrowCoupon or
     * rlPayType, are exposed for callers to wire up and are never written by executeBindings.
     */
    public final CheckBox cbBalance;
    public final CheckBox cbBlcard;
    public final CheckBox cbEcp;
    public final CheckBox cbIntegral;
    public final EditText etInputIntegral;
    public final ImageView ivAddress;
    public final ImageView ivArrowCoupon;
    public final ImageView ivArrowCouponBalcard;
    public final ImageView ivDeleteResource;
    public final ImageView ivDeliveryLogistics;
    public final ImageView ivDeliverySelf;
    public final LinearLayout llBlcard;
    public final LinearLayout llDeliveryLogistics;
    public final LinearLayout llDeliverySelf;
    public final ImageView orderIconTitler;
    public final RelativeLayout rlBalance;
    public final RelativeLayout rlBlcard;
    public final RelativeLayout rlConpon;
    public final RelativeLayout rlEcp;
    public final RelativeLayout rlIntegral;
    public final RelativeLayout rlPayType;
    public final RelativeLayout rlResourceSpeaker;
    public final RelativeLayout rlUserAddressInfo;
    public final TextView tvCouponName;
    public final TextView tvResourceInfo;
    public final TextView tvSelfDelivery;
    public final TextView tvSpeaker;
    public final TextView tvStoreAddress;
    public final TextView tvStoreName;
    public final TextView tvTotalGoodsNumber;
    public final TextView tvUserAddress;
    public final TextView tvUserPhone;
    public final TextView tvUsername;
    public final View vLineBalance;
    public final View vLineBlcard;
    public final View vLineEcp;
    public final View vLineIntegral;
    /**
     * Pending-change bits. Bits 0 to 27 each stand for one observable field of the view model, in
     * the same order as the onFieldChange cases; bit 28 marks a new view model and bit 29 marks
     * invalidateAll. Every read and write of this field happens inside synchronized(this).
     * executeBindings also ORs higher bits into its local copy, but those never reach this field.
     */
    private long mDirtyFlags;
    /**
     * Second pending-change word. The shown code writes this field only in the constructor and
     * invalidateAll. hasPendingBindings still checks it, and executeBindings clears it together
     * with mDirtyFlags.
     */
    private long mDirtyFlags1;
    /**
     * The bound view model, which may be null. executeBindings copies it once per pass and checks
     * it before every field read; with null, every view gets the default false, null or 0 value.
     */
    private QhConfirmOrderVM mQhConfirmOrderVM;
    /**
     * Root of the layout. It takes slot 0 of the bindings array and has its tag cleared like the
     * other bound views, before setRootTag attaches this binding to it.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView16;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView21;
    private final TextView mboundView23;
    private final TextView mboundView25;
    private final ImageView mboundView6;

    /**
     * Builds the binding over an already inflated root. The 28 passed to the superclass is the
     * number of listener slots, matching the updateRegistration ids 0 to 27 and the 28 cases of
     * onFieldChange. The constructor must only be reached through bind, which first checks the
     * root's layout tag.
     */
    public QhConfirmOrderHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 28);
        // Both words start fully set, but the closing invalidateAll call replaces them with bit 29
        // alone. That is enough because every read block in executeBindings tests a mask that
        // includes bit 29.
        this.mDirtyFlags = -1;
        this.mDirtyFlags1 = -1;
        // mapBindings walks the view tree once and returns 50 slots. Tagged views land at the
        // index in their binding tag, and id views land at the index from sViewsWithIds. Each cast
        // below therefore depends on the layout keeping the same view class at that position; a
        // different class makes the cast throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.cbBalance = (CheckBox)bindings[24];
        // Clears the binding tag that mapBindings used to find this view, so the view's tag is
        // free again once the binding exists. Only views filled from slots 0 to 27 get this
        // treatment.
        this.cbBalance.setTag(null);
        this.cbBlcard = (CheckBox)bindings[22];
        this.cbBlcard.setTag(null);
        this.cbEcp = (CheckBox)bindings[20];
        this.cbEcp.setTag(null);
        this.cbIntegral = (CheckBox)bindings[15];
        this.cbIntegral.setTag(null);
        this.etInputIntegral = (EditText)bindings[17];
        this.etInputIntegral.setTag(null);
        this.ivAddress = (ImageView)bindings[3];
        this.ivAddress.setTag(null);
        // Id-only views such as this one keep whatever tag the layout gave them, because they were
        // found by id rather than by tag.
        this.ivArrowCoupon = (ImageView)bindings[38];
        this.ivArrowCouponBalcard = (ImageView)bindings[46];
        this.ivDeleteResource = (ImageView)bindings[29];
        this.ivDeliveryLogistics = (ImageView)bindings[34];
        this.ivDeliverySelf = (ImageView)bindings[32];
        this.llBlcard = (LinearLayout)bindings[45];
        this.llDeliveryLogistics = (LinearLayout)bindings[33];
        this.llDeliverySelf = (LinearLayout)bindings[31];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView)bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView)bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView)bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView)bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView)bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView)bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (TextView)bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (TextView)bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (TextView)bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView6 = (ImageView)bindings[6];
        this.mboundView6.setTag(null);
        this.orderIconTitler = (ImageView)bindings[49];
        this.rlBalance = (RelativeLayout)bindings[48];
        this.rlBlcard = (RelativeLayout)bindings[44];
        this.rlConpon = (RelativeLayout)bindings[36];
        this.rlEcp = (RelativeLayout)bindings[42];
        this.rlIntegral = (RelativeLayout)bindings[40];
        this.rlPayType = (RelativeLayout)bindings[35];
        // rlResourceSpeaker comes from slot 1 and is bound, since its visibility follows
        // showResource. The speaker text view inside it (tvSpeaker, slot 28) is only located by
        // id.
        this.rlResourceSpeaker = (RelativeLayout)bindings[1];
        this.rlResourceSpeaker.setTag(null);
        this.rlUserAddressInfo = (RelativeLayout)bindings[30];
        this.tvCouponName = (TextView)bindings[37];
        this.tvResourceInfo = (TextView)bindings[2];
        this.tvResourceInfo.setTag(null);
        this.tvSelfDelivery = (TextView)bindings[8];
        this.tvSelfDelivery.setTag(null);
        this.tvSpeaker = (TextView)bindings[28];
        this.tvStoreAddress = (TextView)bindings[9];
        this.tvStoreAddress.setTag(null);
        // tvStoreName and tvTotalGoodsNumber take slots 26 and 27, the last bound slots before the
        // id-only range that starts at 28.
        this.tvStoreName = (TextView)bindings[26];
        this.tvStoreName.setTag(null);
        this.tvTotalGoodsNumber = (TextView)bindings[27];
        this.tvTotalGoodsNumber.setTag(null);
        this.tvUserAddress = (TextView)bindings[7];
        this.tvUserAddress.setTag(null);
        this.tvUserPhone = (TextView)bindings[5];
        this.tvUserPhone.setTag(null);
        this.tvUsername = (TextView)bindings[4];
        this.tvUsername.setTag(null);
        this.vLineBalance = (View)bindings[47];
        this.vLineBlcard = (View)bindings[43];
        this.vLineEcp = (View)bindings[41];
        this.vLineIntegral = (View)bindings[39];
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        this.setRootTag(root);
        // Schedules the first full pass; until it runs, the views still show whatever the layout
        // declared.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x20000000L;
                this.mDirtyFlags1 = 0;
        }
        // Called outside the lock so the scheduling work does not hold the monitor that
        // onFieldChange handlers need.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            if (this.mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 39:
                    this.setQhConfirmOrderVM((QhConfirmOrderVM) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * Replaces the bound view model and sets bit 28, which every read mask includes, so the next
     * pass re-reads and re-registers all 28 fields. This happens even when the same object is set
     * again. Passing null is allowed and makes the views fall back to defaults.
     */
    public void setQhConfirmOrderVM(QhConfirmOrderVM QhConfirmOrderVM) {
        this.mQhConfirmOrderVM = QhConfirmOrderVM;
        synchronized(this) {
            this.mDirtyFlags |= 0x10000000L;
        }
        this.notifyPropertyChanged(39);
        // Schedules the pass only after the bit is set under the lock, so the scheduled
        // executeBindings is sure to see bit 28.
        super.requestRebind();
    }
    public QhConfirmOrderVM getQhConfirmOrderVM() {
        return this.mQhConfirmOrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQhConfirmOrderVMInputIntegral((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeQhConfirmOrderVMIsAddressInDeliveryRange((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeQhConfirmOrderVMHasAvailableCoupon((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeQhConfirmOrderVMCheckedBLCard((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeQhConfirmOrderVMReceiverAddress((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeQhConfirmOrderVMHasBalance((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeQhConfirmOrderVMUseCouponMoney((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeQhConfirmOrderVMIsUnfolded((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeQhConfirmOrderVMReceiverName((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeQhConfirmOrderVMAvailableCouponNumber((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeQhConfirmOrderVMUseAvailableCoupon((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeQhConfirmOrderVMStoreAddress((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeQhConfirmOrderVMCheckedBalance((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeQhConfirmOrderVMDeliveryType((ObservableInt) object, fieldId);
            case 14 :
                return onChangeQhConfirmOrderVMStoreName((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeQhConfirmOrderVMResourceInfo((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeQhConfirmOrderVMMaxDeductibleIntegral((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeQhConfirmOrderVMCheckedEcp((ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeQhConfirmOrderVMReceiverMphone((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeQhConfirmOrderVMBalanceMoney((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeQhConfirmOrderVMIntegralMoney((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeQhConfirmOrderVMCheckedIntegral((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeQhConfirmOrderVMHasIntegral((ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeQhConfirmOrderVMEcpMoney((ObservableField<String>) object, fieldId);
            case 24 :
                return onChangeQhConfirmOrderVMHasBLCard((ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeQhConfirmOrderVMGoodsNumber((ObservableInt) object, fieldId);
            case 26 :
                return onChangeQhConfirmOrderVMBlCardMoney((ObservableField<String>) object, fieldId);
            case 27 :
                return onChangeQhConfirmOrderVMShowResource((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, which is the id these observable types report when their whole value
     * is set. Any other id returns false, so no bit is set and no rebind follows.
     */
    private boolean onChangeQhConfirmOrderVMInputIntegral(ObservableField<String> QhConfirmOrderVMInputIntegral, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Slot 0 sets bit 0 (0x1). Each handler below follows the same rule, with
                        // slot n setting 1 << n.
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMIsAddressInDeliveryRange(ObservableBoolean QhConfirmOrderVMIsAddressInDeliveryRange, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasAvailableCoupon(ObservableBoolean QhConfirmOrderVMHasAvailableCoupon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedBLCard(ObservableBoolean QhConfirmOrderVMCheckedBLCard, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMReceiverAddress(ObservableField<String> QhConfirmOrderVMReceiverAddress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasBalance(ObservableBoolean QhConfirmOrderVMHasBalance, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMUseCouponMoney(ObservableField<String> QhConfirmOrderVMUseCouponMoney, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMIsUnfolded(ObservableBoolean QhConfirmOrderVMIsUnfolded, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMReceiverName(ObservableField<String> QhConfirmOrderVMReceiverName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMAvailableCouponNumber(ObservableField<String> QhConfirmOrderVMAvailableCouponNumber, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMUseAvailableCoupon(ObservableBoolean QhConfirmOrderVMUseAvailableCoupon, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMStoreAddress(ObservableField<String> QhConfirmOrderVMStoreAddress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedBalance(ObservableBoolean QhConfirmOrderVMCheckedBalance, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMDeliveryType(ObservableInt QhConfirmOrderVMDeliveryType, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Slot 13, deliveryType, sets 1 << 13 = 0x2000. That bit appears in the
                        // delivery read mask 0x30002002 next to isAddressInDeliveryRange's 0x2.
                        this.mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMStoreName(ObservableField<String> QhConfirmOrderVMStoreName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMResourceInfo(ObservableField<String> QhConfirmOrderVMResourceInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMMaxDeductibleIntegral(ObservableField<String> QhConfirmOrderVMMaxDeductibleIntegral, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedEcp(ObservableBoolean QhConfirmOrderVMCheckedEcp, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x20000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMReceiverMphone(ObservableField<String> QhConfirmOrderVMReceiverMphone, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x40000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMBalanceMoney(ObservableField<String> QhConfirmOrderVMBalanceMoney, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x80000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMIntegralMoney(ObservableField<String> QhConfirmOrderVMIntegralMoney, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x100000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedIntegral(ObservableBoolean QhConfirmOrderVMCheckedIntegral, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x200000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasIntegral(ObservableBoolean QhConfirmOrderVMHasIntegral, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x400000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMEcpMoney(ObservableField<String> QhConfirmOrderVMEcpMoney, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x800000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasBLCard(ObservableBoolean QhConfirmOrderVMHasBLCard, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x1000000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMGoodsNumber(ObservableInt QhConfirmOrderVMGoodsNumber, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x2000000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMBlCardMoney(ObservableField<String> QhConfirmOrderVMBlCardMoney, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        this.mDirtyFlags |= 0x4000000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMShowResource(ObservableBoolean QhConfirmOrderVMShowResource, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Slot 27, showResource, sets the highest field bit, 0x8000000. Bit 28
                        // above it belongs to the view-model setter.
                        this.mDirtyFlags |= 0x8000000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Taking and clearing the words under one lock means a field change that lands during the
        // pass sets fresh bits and triggers another pass, instead of being wiped out by this one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            dirtyFlags1 = this.mDirtyFlags1;
            this.mDirtyFlags = 0;
            this.mDirtyFlags1 = 0;
        }
        // Every local starts at false, null or 0. When the model or one of its fields is null,
        // these defaults are what the views receive, for example INVISIBLE for every visibility
        // computed from a false flag.
        boolean qhConfirmOrderVMCheckedEcpGet = false;
        java.lang.String qhConfirmOrderVMReceiverNameGet = null;
        java.lang.String mboundView19AndroidStringPreferentialMoneyQhConfirmOrderVMIntegralMoney = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewINVISIBLE = 0;
        java.lang.String cbBlcardAndroidStringBlcardCanDeductibleMoneyQhConfirmOrderVMBlCardMoney = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMInputIntegral = null;
        java.lang.String cbBlcardAndroidStringUseBlcardDeductibleMoneyQhConfirmOrderVMBlCardMoney = null;
        java.lang.String mboundView14AndroidStringPreferentialMoneyQhConfirmOrderVMUseCouponMoney = null;
        java.lang.String qhConfirmOrderVMIntegralMoneyGet = null;
        java.lang.String qhConfirmOrderVMInputIntegralGet = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMIsAddressInDeliveryRange = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMHasAvailableCoupon = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMCheckedBLCard = null;
        java.lang.String qhConfirmOrderVMStoreAddressGet = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMReceiverAddress = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMHasBalance = null;
        int qhConfirmOrderVMHasIntegralCbIntegralAndroidColorTxtColor2f2f2fCbIntegralAndroidColorGrey = 0;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMUseCouponMoney = null;
        java.lang.String qhConfirmOrderVMBlCardMoneyGet = null;
        java.lang.String qhConfirmOrderVMCheckedEcpCbEcpAndroidStringUseEcpDeductibleMoneyQhConfirmOrderVMEcpMoneyCbEcpAndroidStringEcpCanDeductibleMoneyQhConfirmOrderVMEcpMoney = null;
        int qhConfirmOrderVMGoodsNumberInt1ViewVISIBLEViewGONE = 0;
        java.lang.String qhConfirmOrderVMStoreNameGet = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMIsUnfolded = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMReceiverName = null;
        int qhConfirmOrderVMCheckedEcpViewVISIBLEViewINVISIBLE = 0;
        boolean qhConfirmOrderVMUseAvailableCouponGet = false;
        java.lang.String cbEcpAndroidStringEcpCanDeductibleMoneyQhConfirmOrderVMEcpMoney = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMAvailableCouponNumber = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMUseAvailableCoupon = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMStoreAddress = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMCheckedBalance = null;
        boolean qhConfirmOrderVMHasBalanceGet = false;
        java.lang.String tvTotalGoodsNumberAndroidStringTotalGoodsQhConfirmOrderVMGoodsNumber = null;
        android.databinding.ObservableInt QhConfirmOrderVMDeliveryType = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMStoreName = null;
        boolean qhConfirmOrderVMCheckedBLCardGet = false;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMResourceInfo = null;
        java.lang.String qhConfirmOrderVMAvailableCouponNumberGet = null;
        java.lang.String mboundView11AndroidStringHowManyCouponCanUseQhConfirmOrderVMAvailableCouponNumber = null;
        java.lang.String mboundView23AndroidStringPreferentialMoneyQhConfirmOrderVMBlCardMoney = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMMaxDeductibleIntegral = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE = 0;
        int qhConfirmOrderVMShowResourceViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean QhConfirmOrderVMCheckedEcp = null;
        java.lang.String qhConfirmOrderVMMaxDeductibleIntegralGet = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMReceiverMphone = null;
        boolean qhConfirmOrderVMHasAvailableCouponGet = false;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMBalanceMoney = null;
        int qhConfirmOrderVMHasAvailableCouponViewVISIBLEViewINVISIBLE = 0;
        boolean qhConfirmOrderVMShowResourceGet = false;
        boolean qhConfirmOrderVMCheckedBalanceGet = false;
        java.lang.String qhConfirmOrderVMUseCouponMoneyGet = null;
        int qhConfirmOrderVMGoodsNumberGet = 0;
        java.lang.String qhConfirmOrderVMResourceInfoGet = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable qhConfirmOrderVMIsUnfoldedTvTotalGoodsNumberAndroidDrawableUpImgTvTotalGoodsNumberAndroidDrawableDownImg = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE1 = 0;
        java.lang.String cbEcpAndroidStringUseEcpDeductibleMoneyQhConfirmOrderVMEcpMoney = null;
        int qhConfirmOrderVMDeliveryTypeGet = 0;
        java.lang.String qhConfirmOrderVMIntegralTextQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralQhConfirmOrderVMMaxDeductibleIntegral = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICSViewVISIBLEViewINVISIBLE = 0;
        java.lang.String mboundView21AndroidStringPreferentialMoneyQhConfirmOrderVMEcpMoney = null;
        java.lang.String qhConfirmOrderVMBalanceMoneyGet = null;
        boolean qhConfirmOrderVMIsUnfoldedGet = false;
        java.lang.String mboundView16AndroidStringCanDeductibleMoneyQhConfirmOrderVMIntegralMoney = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMIntegralMoney = null;
        int qhConfirmOrderVMIsAddressInDeliveryRangeViewINVISIBLEViewVISIBLE = 0;
        android.databinding.ObservableBoolean QhConfirmOrderVMCheckedIntegral = null;
        java.lang.String qhConfirmOrderVMBalanceTextQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceQhConfirmOrderVMBalanceMoney = null;
        int qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELFViewVISIBLEViewINVISIBLE = 0;
        boolean qhConfirmOrderVMHasBLCardGet = false;
        android.databinding.ObservableBoolean QhConfirmOrderVMHasIntegral = null;
        int qhConfirmOrderVMHasBalanceCbBalanceAndroidColorTxtColor2f2f2fCbBalanceAndroidColorGrey = 0;
        boolean qhConfirmOrderVMCheckedIntegralGet = false;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMEcpMoney = null;
        java.lang.String qhConfirmOrderVMEcpMoneyGet = null;
        java.lang.String qhConfirmOrderVMCheckedBLCardCbBlcardAndroidStringUseBlcardDeductibleMoneyQhConfirmOrderVMBlCardMoneyCbBlcardAndroidStringBlcardCanDeductibleMoneyQhConfirmOrderVMBlCardMoney = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMHasBLCard = null;
        int qhConfirmOrderVMHasBLCardCbBlcardAndroidColorTxtColor2f2f2fCbBlcardAndroidColorGrey = 0;
        int qhConfirmOrderVMIsAddressInDeliveryRangeViewVISIBLEViewINVISIBLE = 0;
        // Read once, so that a concurrent setQhConfirmOrderVM cannot change the model partway
        // through; its own bit 28 causes another pass.
        QhConfirmOrderVM qhConfirmOrderVM = mQhConfirmOrderVM;
        java.lang.String qhConfirmOrderVMReceiverMphoneGet = null;
        android.databinding.ObservableInt QhConfirmOrderVMGoodsNumber = null;
        java.lang.String qhConfirmOrderVMReceiverAddressGet = null;
        android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMBlCardMoney = null;
        int qhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE = 0;
        java.lang.String mboundView25AndroidStringPreferentialMoneyQhConfirmOrderVMBalanceMoney = null;
        android.databinding.ObservableBoolean QhConfirmOrderVMShowResource = null;
        boolean qhConfirmOrderVMIsAddressInDeliveryRangeGet = false;
        boolean qhConfirmOrderVMHasIntegralGet = false;
        int qhConfirmOrderVMHasAvailableCouponViewINVISIBLEViewVISIBLE = 0;


        // 0x3fffffff covers bits 0 to 29, the only bits that can be set in the stored word. If
        // none is set, the whole read phase is skipped and only the branch-driven blocks below are
        // tested.
        if ((dirtyFlags & 0x3fffffffL) != 0) {


            // Mask 0x30000001 means inputIntegral changed, a new model was set, or invalidateAll
            // ran. The same shape, field bit plus 0x30000000, guards every single-field block
            // below.
            if (((dirtyFlags & 0x30000001L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.inputIntegral
                            QhConfirmOrderVMInputIntegral = qhConfirmOrderVM.inputIntegral;
                        }
                        // Points listener slot 0 at the current observable and drops the listener
                        // from whichever one it held before. With a null model, null is passed and
                        // the slot ends up with no listener.
                        updateRegistration(0, QhConfirmOrderVMInputIntegral);


                        if (QhConfirmOrderVMInputIntegral != null) {
                            // read QhConfirmOrderVM.inputIntegral.get()
                            qhConfirmOrderVMInputIntegralGet = QhConfirmOrderVMInputIntegral.get();
                        }
                    }
            // isAddressInDeliveryRange and deliveryType are read together because both feed the
            // address-row visibilities. A change in either (bits 0x2 or 0x2000) re-reads and
            // re-registers both.
            if (((dirtyFlags & 0x30002002L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.isAddressInDeliveryRange
                            QhConfirmOrderVMIsAddressInDeliveryRange = qhConfirmOrderVM.isAddressInDeliveryRange;
                            // read QhConfirmOrderVM.deliveryType
                            QhConfirmOrderVMDeliveryType = qhConfirmOrderVM.deliveryType;
                        }
                        updateRegistration(1, QhConfirmOrderVMIsAddressInDeliveryRange);
                        updateRegistration(13, QhConfirmOrderVMDeliveryType);


                        if (QhConfirmOrderVMIsAddressInDeliveryRange != null) {
                            // read QhConfirmOrderVM.isAddressInDeliveryRange.get()
                            qhConfirmOrderVMIsAddressInDeliveryRangeGet = QhConfirmOrderVMIsAddressInDeliveryRange.get();
                        }
                    // Records which branch the in-range flag took as extra bits in the local words
                    // only; the stored fields never see them.
                    if((dirtyFlags & 0x30000002L) != 0) {
                        if(qhConfirmOrderVMIsAddressInDeliveryRangeGet) {
                                dirtyFlags |= 0x200000000000000L;
                                dirtyFlags1 |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000000L;
                                dirtyFlags1 |= 0x4L;
                        }
                    }

                        if (QhConfirmOrderVMDeliveryType != null) {
                            // read QhConfirmOrderVM.deliveryType.get()
                            qhConfirmOrderVMDeliveryTypeGet = QhConfirmOrderVMDeliveryType.get();
                        }
                    // Two complementary visibilities come from the in-range flag. When it is true,
                    // ivAddress, mboundView6, tvUserPhone and tvUsername become VISIBLE and
                    // mboundView10 becomes INVISIBLE; when it is false, the reverse. They are
                    // recomputed only on bit 0x2 or a full rebind.
                    if((dirtyFlags & 0x30000002L) != 0) {
                        if(qhConfirmOrderVMIsAddressInDeliveryRangeGet) {
                                qhConfirmOrderVMIsAddressInDeliveryRangeViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
                        }
                        else {
                                qhConfirmOrderVMIsAddressInDeliveryRangeViewINVISIBLEViewVISIBLE = android.view.View.VISIBLE;
                        }
                        if(qhConfirmOrderVMIsAddressInDeliveryRangeGet) {
                                qhConfirmOrderVMIsAddressInDeliveryRangeViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                        }
                        else {
                                qhConfirmOrderVMIsAddressInDeliveryRangeViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                        }
                    }


                    boolean qhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICS = false;
                    boolean qhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELF = false;
                    boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICS = false;
                    boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELF = false;

                    // delivery type 0 is logistics, 1 is self pick-up
                    qhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICS = (qhConfirmOrderVMDeliveryTypeGet) == (0);
                    qhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELF = (qhConfirmOrderVMDeliveryTypeGet) == (1);
                    // Each address-row visibility comes from QhConfirmOrderVM.logicAnd applied to
                    // the in-range flag and one type test. With type 0, the LOGISTICS test is true
                    // and SELF is false; with type 1 it is the other way round; any other value,
                    // such as 2, gives false to both tests.
                    qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICS = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMIsAddressInDeliveryRangeGet, qhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICS);
                    qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELF = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMIsAddressInDeliveryRangeGet, qhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELF);
                 if((dirtyFlags & 0x30002002L) != 0) {
                        if(qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICS) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                 if((dirtyFlags & 0x30002002L) != 0) {
                        if(qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELF) {
                                dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000000L;
                        }
                    }
                    // tvUserAddress is VISIBLE only when the logistics combination is true.
                    // tvSelfDelivery and tvStoreAddress are VISIBLE only when the self combination
                    // is true. INVISIBLE keeps their layout space either way.
                    if(qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICS) {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICSViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICSViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    }
                    if(qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELF) {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELFViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELFViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    }
            }
            // The coupon block runs on hasAvailableCoupon (0x4) or useAvailableCoupon (0x400).
            // Both observables are re-registered whichever one changed.
            if (((dirtyFlags & 0x30000404L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.hasAvailableCoupon
                            QhConfirmOrderVMHasAvailableCoupon = qhConfirmOrderVM.hasAvailableCoupon;
                            // read QhConfirmOrderVM.useAvailableCoupon
                            QhConfirmOrderVMUseAvailableCoupon = qhConfirmOrderVM.useAvailableCoupon;
                        }
                        updateRegistration(2, QhConfirmOrderVMHasAvailableCoupon);
                        updateRegistration(10, QhConfirmOrderVMUseAvailableCoupon);


                        if (QhConfirmOrderVMHasAvailableCoupon != null) {
                            // read QhConfirmOrderVM.hasAvailableCoupon.get()
                            qhConfirmOrderVMHasAvailableCouponGet = QhConfirmOrderVMHasAvailableCoupon.get();
                        }
                    if((dirtyFlags & 0x30000004L) != 0) {
                        if(qhConfirmOrderVMHasAvailableCouponGet) {
                                dirtyFlags |= 0x200000000000L;
                                dirtyFlags1 |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                                dirtyFlags1 |= 0x40L;
                        }
                    }

                        if (QhConfirmOrderVMUseAvailableCoupon != null) {
                            // read QhConfirmOrderVM.useAvailableCoupon.get()
                            qhConfirmOrderVMUseAvailableCouponGet = QhConfirmOrderVMUseAvailableCoupon.get();
                        }
                    // hasAvailableCoupon alone switches between two views: true shows mboundView11
                    // (the available-count text) and hides mboundView12, and false does the
                    // opposite. Both stay INVISIBLE rather than GONE, so the row keeps its size.
                    if((dirtyFlags & 0x30000004L) != 0) {
                        if(qhConfirmOrderVMHasAvailableCouponGet) {
                                qhConfirmOrderVMHasAvailableCouponViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                        }
                        else {
                                qhConfirmOrderVMHasAvailableCouponViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                        }
                        if(qhConfirmOrderVMHasAvailableCouponGet) {
                                qhConfirmOrderVMHasAvailableCouponViewINVISIBLEViewVISIBLE = android.view.View.INVISIBLE;
                        }
                        else {
                                qhConfirmOrderVMHasAvailableCouponViewINVISIBLEViewVISIBLE = android.view.View.VISIBLE;
                        }
                    }


                    boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon = false;
                    boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon1 = false;
                    // The negated use flag lets one logicAnd feed mboundView13 while the
                    // un-negated call feeds mboundView14. For example, with has true and use
                    // false, mboundView13's call gets (true, true) and mboundView14's gets (true,
                    // false).
                    boolean qhConfirmOrderVMUseAvailableCoupon1 = !qhConfirmOrderVMUseAvailableCouponGet;

                    qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasAvailableCouponGet, qhConfirmOrderVMUseAvailableCouponGet);
                 if((dirtyFlags & 0x30000404L) != 0) {
                        if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                    if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon) {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    }
                    qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon1 = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasAvailableCouponGet, qhConfirmOrderVMUseAvailableCoupon1);
                 if((dirtyFlags & 0x30000404L) != 0) {
                        if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon1) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
                    if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCoupon1) {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE1 = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE1 = android.view.View.INVISIBLE;
                    }
            }
            // The BLCard checked flag is read when checkedBLCard, hasBLCard (0x1000000) or
            // blCardMoney (0x4000000) changes. All three paths later use it: to choose the
            // checkbox text and to compute mboundView23's visibility.
            if (((dirtyFlags & 0x35000008L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.checkedBLCard
                            QhConfirmOrderVMCheckedBLCard = qhConfirmOrderVM.checkedBLCard;
                        }
                        updateRegistration(3, QhConfirmOrderVMCheckedBLCard);


                        if (QhConfirmOrderVMCheckedBLCard != null) {
                            // read QhConfirmOrderVM.checkedBLCard.get()
                            qhConfirmOrderVMCheckedBLCardGet = QhConfirmOrderVMCheckedBLCard.get();
                        }
                    // Bit 63 (0x8000000000000000) asks for the "use" string and bit 62
                    // (0x4000000000000000) for the "can deductible" string. The block guarded by
                    // 0xc000000000000000L then formats only that one.
                    if((dirtyFlags & 0x34000008L) != 0) {
                        if(qhConfirmOrderVMCheckedBLCardGet) {
                                dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                    }
            }
            if (((dirtyFlags & 0x30000010L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.receiverAddress
                            QhConfirmOrderVMReceiverAddress = qhConfirmOrderVM.receiverAddress;
                        }
                        updateRegistration(4, QhConfirmOrderVMReceiverAddress);


                        if (QhConfirmOrderVMReceiverAddress != null) {
                            // read QhConfirmOrderVM.receiverAddress.get()
                            qhConfirmOrderVMReceiverAddressGet = QhConfirmOrderVMReceiverAddress.get();
                        }
                    }
            // The balance block runs on hasBalance (0x20), checkedBalance (0x1000) or balanceMoney
            // (0x80000). All three feed balanceText, which produces the checkbox label, so any of
            // them must rebuild it.
            if (((dirtyFlags & 0x30081020L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.hasBalance
                            QhConfirmOrderVMHasBalance = qhConfirmOrderVM.hasBalance;
                            // read QhConfirmOrderVM.checkedBalance
                            QhConfirmOrderVMCheckedBalance = qhConfirmOrderVM.checkedBalance;
                            // read QhConfirmOrderVM.balanceMoney
                            QhConfirmOrderVMBalanceMoney = qhConfirmOrderVM.balanceMoney;
                        }
                        updateRegistration(5, QhConfirmOrderVMHasBalance);
                        updateRegistration(12, QhConfirmOrderVMCheckedBalance);
                        updateRegistration(19, QhConfirmOrderVMBalanceMoney);


                        if (QhConfirmOrderVMHasBalance != null) {
                            // read QhConfirmOrderVM.hasBalance.get()
                            qhConfirmOrderVMHasBalanceGet = QhConfirmOrderVMHasBalance.get();
                        }
                    if((dirtyFlags & 0x30000020L) != 0) {
                        if(qhConfirmOrderVMHasBalanceGet) {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                    }

                        if (QhConfirmOrderVMCheckedBalance != null) {
                            // read QhConfirmOrderVM.checkedBalance.get()
                            qhConfirmOrderVMCheckedBalanceGet = QhConfirmOrderVMCheckedBalance.get();
                        }

                        if (QhConfirmOrderVMBalanceMoney != null) {
                            // read QhConfirmOrderVM.balanceMoney.get()
                            qhConfirmOrderVMBalanceMoneyGet = QhConfirmOrderVMBalanceMoney.get();
                        }
                    // A missing balance greys cbBalance with R.color.grey; when a balance exists
                    // it uses txt_color_2f2f2f. The same flag later enables or disables the box.
                    if((dirtyFlags & 0x30000020L) != 0) {
                        if(qhConfirmOrderVMHasBalanceGet) {
                                qhConfirmOrderVMHasBalanceCbBalanceAndroidColorTxtColor2f2f2fCbBalanceAndroidColorGrey = getColorFromResource(cbBalance, R.color.txt_color_2f2f2f);
                        }
                        else {
                                qhConfirmOrderVMHasBalanceCbBalanceAndroidColorTxtColor2f2f2fCbBalanceAndroidColorGrey = getColorFromResource(cbBalance, R.color.grey);
                        }
                    }

                    boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalance = false;

                    // QhConfirmOrderVM.balanceText builds cbBalance's label from the has flag, the
                    // checked flag and the money string. logicAnd of the has and checked flags
                    // decides whether mboundView25 is VISIBLE or INVISIBLE.
                    qhConfirmOrderVMBalanceTextQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceQhConfirmOrderVMBalanceMoney = QhConfirmOrderVM.balanceText(qhConfirmOrderVMHasBalanceGet, qhConfirmOrderVMCheckedBalanceGet, qhConfirmOrderVMBalanceMoneyGet);
                    qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalance = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasBalanceGet, qhConfirmOrderVMCheckedBalanceGet);
                 if((dirtyFlags & 0x30001020L) != 0) {
                        if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalance) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalance) {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    }
                    // mboundView25's text is reformatted only when balanceMoney itself or the
                    // whole model changed, not on a checked-flag toggle. The money string is
                    // filled into the preferential_money resource format.
                    if((dirtyFlags & 0x30080000L) != 0) {

                                mboundView25AndroidStringPreferentialMoneyQhConfirmOrderVMBalanceMoney = mboundView25.getResources().getString(R.string.preferential_money, qhConfirmOrderVMBalanceMoneyGet);
                            }
            }
            // useCouponMoney feeds only mboundView14's text, through the same preferential_money
            // format the other money rows use.
            if (((dirtyFlags & 0x30000040L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.useCouponMoney
                            QhConfirmOrderVMUseCouponMoney = qhConfirmOrderVM.useCouponMoney;
                        }
                        updateRegistration(6, QhConfirmOrderVMUseCouponMoney);


                        if (QhConfirmOrderVMUseCouponMoney != null) {
                            // read QhConfirmOrderVM.useCouponMoney.get()
                            qhConfirmOrderVMUseCouponMoneyGet = QhConfirmOrderVMUseCouponMoney.get();
                        }


                        mboundView14AndroidStringPreferentialMoneyQhConfirmOrderVMUseCouponMoney = mboundView14.getResources().getString(R.string.preferential_money, qhConfirmOrderVMUseCouponMoneyGet);
                    }
            // isUnfolded picks the right-hand drawable of tvTotalGoodsNumber: up_img when true,
            // and down_img when false or when there is no model.
            if (((dirtyFlags & 0x30000080L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.isUnfolded
                            QhConfirmOrderVMIsUnfolded = qhConfirmOrderVM.isUnfolded;
                        }
                        updateRegistration(7, QhConfirmOrderVMIsUnfolded);


                        if (QhConfirmOrderVMIsUnfolded != null) {
                            // read QhConfirmOrderVM.isUnfolded.get()
                            qhConfirmOrderVMIsUnfoldedGet = QhConfirmOrderVMIsUnfolded.get();
                        }
                    if((dirtyFlags & 0x30000080L) != 0) {
                        if(qhConfirmOrderVMIsUnfoldedGet) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    if(qhConfirmOrderVMIsUnfoldedGet) {
                            qhConfirmOrderVMIsUnfoldedTvTotalGoodsNumberAndroidDrawableUpImgTvTotalGoodsNumberAndroidDrawableDownImg = getDrawableFromResource(tvTotalGoodsNumber, R.drawable.up_img);
                    }
                    else {
                            qhConfirmOrderVMIsUnfoldedTvTotalGoodsNumberAndroidDrawableUpImgTvTotalGoodsNumberAndroidDrawableDownImg = getDrawableFromResource(tvTotalGoodsNumber, R.drawable.down_img);
                    }
            }
            if (((dirtyFlags & 0x30000100L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.receiverName
                            QhConfirmOrderVMReceiverName = qhConfirmOrderVM.receiverName;
                        }
                        updateRegistration(8, QhConfirmOrderVMReceiverName);


                        if (QhConfirmOrderVMReceiverName != null) {
                            // read QhConfirmOrderVM.receiverName.get()
                            qhConfirmOrderVMReceiverNameGet = QhConfirmOrderVMReceiverName.get();
                        }
                    }
            // The available coupon count is a string field. It is inserted as the argument of
            // how_many_coupon_can_use for mboundView11, whose visibility is driven separately by
            // hasAvailableCoupon.
            if (((dirtyFlags & 0x30000200L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.availableCouponNumber
                            QhConfirmOrderVMAvailableCouponNumber = qhConfirmOrderVM.availableCouponNumber;
                        }
                        updateRegistration(9, QhConfirmOrderVMAvailableCouponNumber);


                        if (QhConfirmOrderVMAvailableCouponNumber != null) {
                            // read QhConfirmOrderVM.availableCouponNumber.get()
                            qhConfirmOrderVMAvailableCouponNumberGet = QhConfirmOrderVMAvailableCouponNumber.get();
                        }


                        mboundView11AndroidStringHowManyCouponCanUseQhConfirmOrderVMAvailableCouponNumber = mboundView11.getResources().getString(R.string.how_many_coupon_can_use, qhConfirmOrderVMAvailableCouponNumberGet);
                    }
            if (((dirtyFlags & 0x30000800L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.storeAddress
                            QhConfirmOrderVMStoreAddress = qhConfirmOrderVM.storeAddress;
                        }
                        updateRegistration(11, QhConfirmOrderVMStoreAddress);


                        if (QhConfirmOrderVMStoreAddress != null) {
                            // read QhConfirmOrderVM.storeAddress.get()
                            qhConfirmOrderVMStoreAddressGet = QhConfirmOrderVMStoreAddress.get();
                        }
                    }
            if (((dirtyFlags & 0x30004000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.storeName
                            QhConfirmOrderVMStoreName = qhConfirmOrderVM.storeName;
                        }
                        updateRegistration(14, QhConfirmOrderVMStoreName);


                        if (QhConfirmOrderVMStoreName != null) {
                            // read QhConfirmOrderVM.storeName.get()
                            qhConfirmOrderVMStoreNameGet = QhConfirmOrderVMStoreName.get();
                        }
                    }
            if (((dirtyFlags & 0x30008000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.resourceInfo
                            QhConfirmOrderVMResourceInfo = qhConfirmOrderVM.resourceInfo;
                        }
                        updateRegistration(15, QhConfirmOrderVMResourceInfo);


                        if (QhConfirmOrderVMResourceInfo != null) {
                            // read QhConfirmOrderVM.resourceInfo.get()
                            qhConfirmOrderVMResourceInfoGet = QhConfirmOrderVMResourceInfo.get();
                        }
                    }
            // The integral block runs on maxDeductibleIntegral (0x10000), checkedIntegral
            // (0x200000) or hasIntegral (0x400000). All three feed integralText, the cbIntegral
            // label, so all three are registered together.
            if (((dirtyFlags & 0x30610000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.maxDeductibleIntegral
                            QhConfirmOrderVMMaxDeductibleIntegral = qhConfirmOrderVM.maxDeductibleIntegral;
                            // read QhConfirmOrderVM.checkedIntegral
                            QhConfirmOrderVMCheckedIntegral = qhConfirmOrderVM.checkedIntegral;
                            // read QhConfirmOrderVM.hasIntegral
                            QhConfirmOrderVMHasIntegral = qhConfirmOrderVM.hasIntegral;
                        }
                        updateRegistration(16, QhConfirmOrderVMMaxDeductibleIntegral);
                        updateRegistration(21, QhConfirmOrderVMCheckedIntegral);
                        updateRegistration(22, QhConfirmOrderVMHasIntegral);


                        if (QhConfirmOrderVMMaxDeductibleIntegral != null) {
                            // read QhConfirmOrderVM.maxDeductibleIntegral.get()
                            qhConfirmOrderVMMaxDeductibleIntegralGet = QhConfirmOrderVMMaxDeductibleIntegral.get();
                        }

                        if (QhConfirmOrderVMCheckedIntegral != null) {
                            // read QhConfirmOrderVM.checkedIntegral.get()
                            qhConfirmOrderVMCheckedIntegralGet = QhConfirmOrderVMCheckedIntegral.get();
                        }
                    if((dirtyFlags & 0x30200000L) != 0) {
                        if(qhConfirmOrderVMCheckedIntegralGet) {
                                dirtyFlags1 |= 0x20L;
                        }
                        else {
                                dirtyFlags1 |= 0x10L;
                        }
                    }

                        if (QhConfirmOrderVMHasIntegral != null) {
                            // read QhConfirmOrderVM.hasIntegral.get()
                            qhConfirmOrderVMHasIntegralGet = QhConfirmOrderVMHasIntegral.get();
                        }
                    if((dirtyFlags & 0x30400000L) != 0) {
                        if(qhConfirmOrderVMHasIntegralGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }

                    boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegral = false;
                    // The negated checked flag goes to logicAnd with hasIntegral for
                    // mboundView16's visibility, while the plain checked flag alone controls the
                    // input views.
                    boolean QhConfirmOrderVMcheckedIntegral = !qhConfirmOrderVMCheckedIntegralGet;

                    // QhConfirmOrderVM.integralText builds the checkbox label from the has and
                    // checked flags and the maximum deductible value. This label is recomputed
                    // whenever any of the three changes.
                    qhConfirmOrderVMIntegralTextQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralQhConfirmOrderVMMaxDeductibleIntegral = QhConfirmOrderVM.integralText(qhConfirmOrderVMHasIntegralGet, qhConfirmOrderVMCheckedIntegralGet, qhConfirmOrderVMMaxDeductibleIntegralGet);
                    qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegral = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasIntegralGet, QhConfirmOrderVMcheckedIntegral);
                 if((dirtyFlags & 0x30600000L) != 0) {
                        if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegral) {
                                dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000000L;
                        }
                    }
                    if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegral) {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    }
                    // The checked flag alone sets the one visibility shared by etInputIntegral,
                    // mboundView18 and mboundView19: VISIBLE when checked, INVISIBLE otherwise.
                    if((dirtyFlags & 0x30200000L) != 0) {
                        if(qhConfirmOrderVMCheckedIntegralGet) {
                                qhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                        }
                        else {
                                qhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                        }
                    }
                    // hasIntegral false greys cbIntegral and later disables it; true uses
                    // txt_color_2f2f2f. This is recomputed only on hasIntegral or a full rebind.
                    if((dirtyFlags & 0x30400000L) != 0) {
                        if(qhConfirmOrderVMHasIntegralGet) {
                                qhConfirmOrderVMHasIntegralCbIntegralAndroidColorTxtColor2f2f2fCbIntegralAndroidColorGrey = getColorFromResource(cbIntegral, R.color.txt_color_2f2f2f);
                        }
                        else {
                                qhConfirmOrderVMHasIntegralCbIntegralAndroidColorTxtColor2f2f2fCbIntegralAndroidColorGrey = getColorFromResource(cbIntegral, R.color.grey);
                        }
                    }
            }
            // The checked Ecp flag is read on checkedEcp (0x20000) and also on ecpMoney
            // (0x800000). A money change must know whether the "use" or the "can deductible"
            // wording applies before rebuilding the label.
            if (((dirtyFlags & 0x30820000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.checkedEcp
                            QhConfirmOrderVMCheckedEcp = qhConfirmOrderVM.checkedEcp;
                        }
                        updateRegistration(17, QhConfirmOrderVMCheckedEcp);


                        if (QhConfirmOrderVMCheckedEcp != null) {
                            // read QhConfirmOrderVM.checkedEcp.get()
                            qhConfirmOrderVMCheckedEcpGet = QhConfirmOrderVMCheckedEcp.get();
                        }
                    // Bit 35 (0x800000000) selects the use_ecp_deductible_money string and bit 34
                    // (0x400000000) selects ecp_can_deductible_money. The later block under mask
                    // 0xc00000000 formats only the selected one.
                    if((dirtyFlags & 0x30820000L) != 0) {
                        if(qhConfirmOrderVMCheckedEcpGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    if((dirtyFlags & 0x30020000L) != 0) {
                        if(qhConfirmOrderVMCheckedEcpGet) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    // checkedEcp alone toggles mboundView21 between VISIBLE and INVISIBLE; a money
                    // change leaves that visibility as it was.
                    if((dirtyFlags & 0x30020000L) != 0) {
                        if(qhConfirmOrderVMCheckedEcpGet) {
                                qhConfirmOrderVMCheckedEcpViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                        }
                        else {
                                qhConfirmOrderVMCheckedEcpViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                        }
                    }
            }
            if (((dirtyFlags & 0x30040000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.receiverMphone
                            QhConfirmOrderVMReceiverMphone = qhConfirmOrderVM.receiverMphone;
                        }
                        updateRegistration(18, QhConfirmOrderVMReceiverMphone);


                        if (QhConfirmOrderVMReceiverMphone != null) {
                            // read QhConfirmOrderVM.receiverMphone.get()
                            qhConfirmOrderVMReceiverMphoneGet = QhConfirmOrderVMReceiverMphone.get();
                        }
                    }
            // integralMoney fills two texts: mboundView19 through preferential_money and
            // mboundView16 through can_deductible_money. Both are rebuilt only on this field or a
            // full rebind.
            if (((dirtyFlags & 0x30100000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.integralMoney
                            QhConfirmOrderVMIntegralMoney = qhConfirmOrderVM.integralMoney;
                        }
                        updateRegistration(20, QhConfirmOrderVMIntegralMoney);


                        if (QhConfirmOrderVMIntegralMoney != null) {
                            // read QhConfirmOrderVM.integralMoney.get()
                            qhConfirmOrderVMIntegralMoneyGet = QhConfirmOrderVMIntegralMoney.get();
                        }


                        mboundView19AndroidStringPreferentialMoneyQhConfirmOrderVMIntegralMoney = mboundView19.getResources().getString(R.string.preferential_money, qhConfirmOrderVMIntegralMoneyGet);


                        mboundView16AndroidStringCanDeductibleMoneyQhConfirmOrderVMIntegralMoney = mboundView16.getResources().getString(R.string.can_deductible_money, qhConfirmOrderVMIntegralMoneyGet);
                    }
            if (((dirtyFlags & 0x30800000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.ecpMoney
                            QhConfirmOrderVMEcpMoney = qhConfirmOrderVM.ecpMoney;
                        }
                        updateRegistration(23, QhConfirmOrderVMEcpMoney);


                        if (QhConfirmOrderVMEcpMoney != null) {
                            // read QhConfirmOrderVM.ecpMoney.get()
                            qhConfirmOrderVMEcpMoneyGet = QhConfirmOrderVMEcpMoney.get();
                        }


                        mboundView21AndroidStringPreferentialMoneyQhConfirmOrderVMEcpMoney = mboundView21.getResources().getString(R.string.preferential_money, qhConfirmOrderVMEcpMoneyGet);
                    }
            // hasBLCard's block also fires on checkedBLCard (0x8), because mboundView23's
            // visibility uses both flags. The checked value it uses was read by the earlier block,
            // whose mask 0x35000008 contains this block's mask 0x31000008, so it is always current
            // here.
            if (((dirtyFlags & 0x31000008L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.hasBLCard
                            QhConfirmOrderVMHasBLCard = qhConfirmOrderVM.hasBLCard;
                        }
                        updateRegistration(24, QhConfirmOrderVMHasBLCard);


                        if (QhConfirmOrderVMHasBLCard != null) {
                            // read QhConfirmOrderVM.hasBLCard.get()
                            qhConfirmOrderVMHasBLCardGet = QhConfirmOrderVMHasBLCard.get();
                        }
                    if((dirtyFlags & 0x31000000L) != 0) {
                        if(qhConfirmOrderVMHasBLCardGet) {
                                dirtyFlags1 |= 0x2L;
                        }
                        else {
                                dirtyFlags1 |= 0x1L;
                        }
                    }

                    boolean qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCard = false;

                    // logicAnd of hasBLCard and checkedBLCard decides mboundView23's visibility:
                    // VISIBLE when it returns true, INVISIBLE otherwise.
                    qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCard = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasBLCardGet, qhConfirmOrderVMCheckedBLCardGet);
                 if((dirtyFlags & 0x31000008L) != 0) {
                        if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCard) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                    }
                    if(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCard) {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    }
                    // As with balance and integral, a missing BLCard greys the checkbox text and
                    // later disables the box; only hasBLCard changes or a full rebind recompute
                    // this.
                    if((dirtyFlags & 0x31000000L) != 0) {
                        if(qhConfirmOrderVMHasBLCardGet) {
                                qhConfirmOrderVMHasBLCardCbBlcardAndroidColorTxtColor2f2f2fCbBlcardAndroidColorGrey = getColorFromResource(cbBlcard, R.color.txt_color_2f2f2f);
                        }
                        else {
                                qhConfirmOrderVMHasBLCardCbBlcardAndroidColorTxtColor2f2f2fCbBlcardAndroidColorGrey = getColorFromResource(cbBlcard, R.color.grey);
                        }
                    }
            }
            // goodsNumber is an ObservableInt, so a null model leaves the count at 0 rather than
            // null.
            if (((dirtyFlags & 0x32000000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.goodsNumber
                            QhConfirmOrderVMGoodsNumber = qhConfirmOrderVM.goodsNumber;
                        }
                        updateRegistration(25, QhConfirmOrderVMGoodsNumber);


                        if (QhConfirmOrderVMGoodsNumber != null) {
                            // read QhConfirmOrderVM.goodsNumber.get()
                            qhConfirmOrderVMGoodsNumberGet = QhConfirmOrderVMGoodsNumber.get();
                        }
                    if((dirtyFlags & 0x32000000L) != 0) {

                        boolean qhConfirmOrderVMGoodsNumberInt1 = false;
                        // The total line appears only for more than one item. For example, a count
                        // of 1 gives GONE and a count of 3 gives VISIBLE with total_goods
                        // formatted around 3.
                        qhConfirmOrderVMGoodsNumberInt1 = (qhConfirmOrderVMGoodsNumberGet) > (1);
                        if((dirtyFlags & 0x32000000L) != 0) {
                            if(qhConfirmOrderVMGoodsNumberInt1) {
                                    dirtyFlags |= 0x2000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000000L;
                            }
                        }
                        if(qhConfirmOrderVMGoodsNumberInt1) {
                                qhConfirmOrderVMGoodsNumberInt1ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                        }
                        else {
                                qhConfirmOrderVMGoodsNumberInt1ViewVISIBLEViewGONE = android.view.View.GONE;
                        }


                        // The int count is passed straight into the total_goods format, and the
                        // string is built even when the line ends up GONE.
                        tvTotalGoodsNumberAndroidStringTotalGoodsQhConfirmOrderVMGoodsNumber = tvTotalGoodsNumber.getResources().getString(R.string.total_goods, qhConfirmOrderVMGoodsNumberGet);
                    }
            }
            // blCardMoney here feeds only mboundView23's preferential_money text. The checkbox
            // label variants are built in the block guarded by bits 62 and 63.
            if (((dirtyFlags & 0x34000000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.blCardMoney
                            QhConfirmOrderVMBlCardMoney = qhConfirmOrderVM.blCardMoney;
                        }
                        updateRegistration(26, QhConfirmOrderVMBlCardMoney);


                        if (QhConfirmOrderVMBlCardMoney != null) {
                            // read QhConfirmOrderVM.blCardMoney.get()
                            qhConfirmOrderVMBlCardMoneyGet = QhConfirmOrderVMBlCardMoney.get();
                        }


                        mboundView23AndroidStringPreferentialMoneyQhConfirmOrderVMBlCardMoney = mboundView23.getResources().getString(R.string.preferential_money, qhConfirmOrderVMBlCardMoneyGet);
                    }
            if (((dirtyFlags & 0x38000000L) != 0)) {

                        if (qhConfirmOrderVM != null) {
                            // read QhConfirmOrderVM.showResource
                            QhConfirmOrderVMShowResource = qhConfirmOrderVM.showResource;
                        }
                        updateRegistration(27, QhConfirmOrderVMShowResource);


                        if (QhConfirmOrderVMShowResource != null) {
                            // read QhConfirmOrderVM.showResource.get()
                            qhConfirmOrderVMShowResourceGet = QhConfirmOrderVMShowResource.get();
                        }
                    if((dirtyFlags & 0x38000000L) != 0) {
                        if(qhConfirmOrderVMShowResourceGet) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    // showResource uses GONE rather than INVISIBLE, so a hidden rlResourceSpeaker
                    // gives up its space in the header instead of leaving a gap.
                    if(qhConfirmOrderVMShowResourceGet) {
                            qhConfirmOrderVMShowResourceViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                            qhConfirmOrderVMShowResourceViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }
        }
        // Runs outside the main read phase whenever bit 34 or 35 was set above. It re-reads
        // ecpMoney so the label has the current amount even if only checkedEcp changed.
        // Registering slot 23 again with the same observable keeps its listener.
        if ((dirtyFlags & 0xc00000000L) != 0) {

                if (qhConfirmOrderVM != null) {
                    // read QhConfirmOrderVM.ecpMoney
                    QhConfirmOrderVMEcpMoney = qhConfirmOrderVM.ecpMoney;
                }
                updateRegistration(23, QhConfirmOrderVMEcpMoney);

                if (QhConfirmOrderVMEcpMoney != null) {
                    // read QhConfirmOrderVM.ecpMoney.get()
                    qhConfirmOrderVMEcpMoneyGet = QhConfirmOrderVMEcpMoney.get();
                }
            // Only one of the two Ecp strings is formatted per pass; the other local stays null,
            // and the choice below never selects it.
            if ((dirtyFlags & 0x400000000L) != 0) {

                        cbEcpAndroidStringEcpCanDeductibleMoneyQhConfirmOrderVMEcpMoney = cbEcp.getResources().getString(R.string.ecp_can_deductible_money, qhConfirmOrderVMEcpMoneyGet);
            }
            if ((dirtyFlags & 0x800000000L) != 0) {

                        cbEcpAndroidStringUseEcpDeductibleMoneyQhConfirmOrderVMEcpMoney = cbEcp.getResources().getString(R.string.use_ecp_deductible_money, qhConfirmOrderVMEcpMoneyGet);
            }
        }
        // Bits 62 and 63 include the sign bit, but masking with 0xc000000000000000L and testing !=
        // 0 still detects either one. blCardMoney is re-read for the same reason ecpMoney is
        // above.
        if ((dirtyFlags & 0xc000000000000000L) != 0) {

                if (qhConfirmOrderVM != null) {
                    // read QhConfirmOrderVM.blCardMoney
                    QhConfirmOrderVMBlCardMoney = qhConfirmOrderVM.blCardMoney;
                }
                updateRegistration(26, QhConfirmOrderVMBlCardMoney);

                if (QhConfirmOrderVMBlCardMoney != null) {
                    // read QhConfirmOrderVM.blCardMoney.get()
                    qhConfirmOrderVMBlCardMoneyGet = QhConfirmOrderVMBlCardMoney.get();
                }
            if ((dirtyFlags & 0x4000000000000000L) != 0) {

                        cbBlcardAndroidStringBlcardCanDeductibleMoneyQhConfirmOrderVMBlCardMoney = cbBlcard.getResources().getString(R.string.blcard_can_deductible_money, qhConfirmOrderVMBlCardMoneyGet);
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0) {

                        cbBlcardAndroidStringUseBlcardDeductibleMoneyQhConfirmOrderVMBlCardMoney = cbBlcard.getResources().getString(R.string.use_blcard_deductible_money, qhConfirmOrderVMBlCardMoneyGet);
            }
        }
        // Chooses the Ecp label by the checked flag. For example, when checkedEcp is true, bit 35
        // was set, only the use_ecp_deductible_money text was built, and this condition selects
        // that text.
        if ((dirtyFlags & 0x30820000L) != 0) {

                qhConfirmOrderVMCheckedEcpCbEcpAndroidStringUseEcpDeductibleMoneyQhConfirmOrderVMEcpMoneyCbEcpAndroidStringEcpCanDeductibleMoneyQhConfirmOrderVMEcpMoney = ((qhConfirmOrderVMCheckedEcpGet) ? (cbEcpAndroidStringUseEcpDeductibleMoneyQhConfirmOrderVMEcpMoney) : (cbEcpAndroidStringEcpCanDeductibleMoneyQhConfirmOrderVMEcpMoney));
        }
        // Same selection for BLCard: checked selects use_blcard_deductible_money and unchecked
        // selects blcard_can_deductible_money. The mask matches the one that set bits 62 and 63,
        // so the chosen string was built in this pass.
        if ((dirtyFlags & 0x34000008L) != 0) {

                qhConfirmOrderVMCheckedBLCardCbBlcardAndroidStringUseBlcardDeductibleMoneyQhConfirmOrderVMBlCardMoneyCbBlcardAndroidStringBlcardCanDeductibleMoneyQhConfirmOrderVMBlCardMoney = ((qhConfirmOrderVMCheckedBLCardGet) ? (cbBlcardAndroidStringUseBlcardDeductibleMoneyQhConfirmOrderVMBlCardMoney) : (cbBlcardAndroidStringBlcardCanDeductibleMoneyQhConfirmOrderVMBlCardMoney));
        }
        // View writes start here. Each write's mask is contained in the mask of the read block
        // that filled its value, so a view is never written with a default that was not actually
        // read. For example, 0x30001000 is contained in the balance block's 0x30081020.
        if ((dirtyFlags & 0x30001000L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBalance, qhConfirmOrderVMCheckedBalanceGet);
        }
        if ((dirtyFlags & 0x30081020L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.cbBalance, qhConfirmOrderVMBalanceTextQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceQhConfirmOrderVMBalanceMoney);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {

                // A missing balance both greys and disables cbBalance, so the user cannot check a
                // balance that is not there. Both settings change only on hasBalance or a full
                // rebind.
                this.cbBalance.setTextColor(qhConfirmOrderVMHasBalanceCbBalanceAndroidColorTxtColor2f2f2fCbBalanceAndroidColorGrey);
                this.cbBalance.setEnabled(qhConfirmOrderVMHasBalanceGet);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbBlcard, qhConfirmOrderVMCheckedBLCardGet);
        }
        if ((dirtyFlags & 0x34000008L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.cbBlcard, qhConfirmOrderVMCheckedBLCardCbBlcardAndroidStringUseBlcardDeductibleMoneyQhConfirmOrderVMBlCardMoneyCbBlcardAndroidStringBlcardCanDeductibleMoneyQhConfirmOrderVMBlCardMoney);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {

                this.cbBlcard.setTextColor(qhConfirmOrderVMHasBLCardCbBlcardAndroidColorTxtColor2f2f2fCbBlcardAndroidColorGrey);
                this.cbBlcard.setEnabled(qhConfirmOrderVMHasBLCardGet);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbEcp, qhConfirmOrderVMCheckedEcpGet);
                // mboundView21, the Ecp amount text, is shown together with a checked cbEcp and is
                // updated under the same mask as the checked state.
                this.mboundView21.setVisibility(qhConfirmOrderVMCheckedEcpViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30820000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.cbEcp, qhConfirmOrderVMCheckedEcpCbEcpAndroidStringUseEcpDeductibleMoneyQhConfirmOrderVMEcpMoneyCbEcpAndroidStringEcpCanDeductibleMoneyQhConfirmOrderVMEcpMoney);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbIntegral, qhConfirmOrderVMCheckedIntegralGet);
                // One visibility value drives all three integral input views, so they always
                // appear and disappear together when cbIntegral's checked state changes.
                this.etInputIntegral.setVisibility(qhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE);
                this.mboundView18.setVisibility(qhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE);
                this.mboundView19.setVisibility(qhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30610000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.cbIntegral, qhConfirmOrderVMIntegralTextQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralQhConfirmOrderVMMaxDeductibleIntegral);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {

                this.cbIntegral.setTextColor(qhConfirmOrderVMHasIntegralCbIntegralAndroidColorTxtColor2f2f2fCbIntegralAndroidColorGrey);
                this.cbIntegral.setEnabled(qhConfirmOrderVMHasIntegralGet);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {

                // Writes the model's inputIntegral into the edit box. The data-binding text
                // adapter skips the write when the text is already equal, which avoids resetting
                // the field when the model holds what the user typed.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.etInputIntegral, qhConfirmOrderVMInputIntegralGet);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {

                // One in-range value drives ivAddress, mboundView6, tvUserPhone and tvUsername;
                // mboundView10 gets the complementary value, so it is shown exactly when those
                // four are hidden.
                this.ivAddress.setVisibility(qhConfirmOrderVMIsAddressInDeliveryRangeViewVISIBLEViewINVISIBLE);
                this.mboundView10.setVisibility(qhConfirmOrderVMIsAddressInDeliveryRangeViewINVISIBLEViewVISIBLE);
                this.mboundView6.setVisibility(qhConfirmOrderVMIsAddressInDeliveryRangeViewVISIBLEViewINVISIBLE);
                this.tvUserPhone.setVisibility(qhConfirmOrderVMIsAddressInDeliveryRangeViewVISIBLEViewINVISIBLE);
                this.tvUsername.setVisibility(qhConfirmOrderVMIsAddressInDeliveryRangeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11AndroidStringHowManyCouponCanUseQhConfirmOrderVMAvailableCouponNumber);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {

                // mboundView11 and mboundView12 receive complementary values from
                // hasAvailableCoupon, so one of the two is always visible.
                this.mboundView11.setVisibility(qhConfirmOrderVMHasAvailableCouponViewVISIBLEViewINVISIBLE);
                this.mboundView12.setVisibility(qhConfirmOrderVMHasAvailableCouponViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30000404L) != 0) {

                // mboundView13 follows logicAnd(has, !use) and mboundView14 follows logicAnd(has,
                // use). Both are rewritten whenever either coupon flag changes.
                this.mboundView13.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE1);
                this.mboundView14.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasAvailableCouponQhConfirmOrderVMUseAvailableCouponViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mboundView14AndroidStringPreferentialMoneyQhConfirmOrderVMUseCouponMoney);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, mboundView16AndroidStringCanDeductibleMoneyQhConfirmOrderVMIntegralMoney);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mboundView19AndroidStringPreferentialMoneyQhConfirmOrderVMIntegralMoney);
        }
        if ((dirtyFlags & 0x30600000L) != 0) {

                // mboundView16's visibility uses both hasIntegral and checkedIntegral, so its mask
                // 0x30600000 includes both bits; its text is set separately under the
                // integralMoney mask.
                this.mboundView16.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasIntegralQhConfirmOrderVMCheckedIntegralViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, mboundView21AndroidStringPreferentialMoneyQhConfirmOrderVMEcpMoney);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, mboundView23AndroidStringPreferentialMoneyQhConfirmOrderVMBlCardMoney);
        }
        if ((dirtyFlags & 0x31000008L) != 0) {

                // mboundView23 is rewritten on changes to hasBLCard or checkedBLCard, matching the
                // two inputs to its logicAnd.
                this.mboundView23.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBLCardQhConfirmOrderVMCheckedBLCardViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, mboundView25AndroidStringPreferentialMoneyQhConfirmOrderVMBalanceMoney);
        }
        if ((dirtyFlags & 0x30001020L) != 0) {

                this.mboundView25.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMHasBalanceQhConfirmOrderVMCheckedBalanceViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {

                this.rlResourceSpeaker.setVisibility(qhConfirmOrderVMShowResourceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvResourceInfo, qhConfirmOrderVMResourceInfoGet);
        }
        if ((dirtyFlags & 0x30002002L) != 0) {

                // The self-pickup pair and the logistics address view come from different
                // combinations, so a type change flips which address line is visible when the
                // address is in range.
                this.tvSelfDelivery.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELFViewVISIBLEViewINVISIBLE);
                this.tvStoreAddress.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPESELFViewVISIBLEViewINVISIBLE);
                this.tvUserAddress.setVisibility(qhConfirmOrderVMLogicAndQhConfirmOrderVMIsAddressInDeliveryRangeQhConfirmOrderVMDeliveryTypeQhConfirmOrderVMDELIVERYTYPELOGISTICSViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, qhConfirmOrderVMStoreAddressGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, qhConfirmOrderVMStoreNameGet);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {

                // Only the right-hand compound drawable is replaced; any drawables on the other
                // sides of tvTotalGoodsNumber stay as they were.
                android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvTotalGoodsNumber, qhConfirmOrderVMIsUnfoldedTvTotalGoodsNumberAndroidDrawableUpImgTvTotalGoodsNumberAndroidDrawableDownImg);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {

                // Visibility and text of the total line are written together, since both come from
                // the same goodsNumber read.
                this.tvTotalGoodsNumber.setVisibility(qhConfirmOrderVMGoodsNumberInt1ViewVISIBLEViewGONE);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalGoodsNumber, tvTotalGoodsNumberAndroidStringTotalGoodsQhConfirmOrderVMGoodsNumber);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAddress, qhConfirmOrderVMReceiverAddressGet);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserPhone, qhConfirmOrderVMReceiverMphoneGet);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, qhConfirmOrderVMReceiverNameGet);
        }
    }

    /**
     * Inflation entry points all end in the same constructor. Variants with a parent go through
     * DataBindingUtil.inflate, and the ones without a binding component use the default component.
     */
    public static QhConfirmOrderHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QhConfirmOrderHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Binding an already inflated layout this way keeps root and attachToRoot semantics: when
        // attachToRoot is true, the inflated header is added to root.
        return android.databinding.DataBindingUtil.<QhConfirmOrderHeaderBinding>inflate(inflater, com.bl.kdj.app.R.layout.qh_confirm_order_header, root, attachToRoot, bindingComponent);
    }
    public static QhConfirmOrderHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QhConfirmOrderHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container. It then goes through bind, which performs the layout-tag check.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.qh_confirm_order_header, null, false), bindingComponent);
    }
    public static QhConfirmOrderHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QhConfirmOrderHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one from a
        // different layout, makes bind throw a RuntimeException that reports the tag it found.
        if (!"layout/qh_confirm_order_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QhConfirmOrderHeaderBinding(bindingComponent, view);
    }
}
