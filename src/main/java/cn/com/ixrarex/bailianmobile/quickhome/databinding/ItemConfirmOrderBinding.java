/*
 * Binds one goods row of the confirm-order list to a QhGoodsBean. The constructor looks up the
 * row's views once and forces a first bind. setQhGoodsBean stores the bean, marks it dirty and
 * schedules a rebind; executeBindings later reads name, number, price and seven-day refund support
 * and writes them into the views. The setters and executeBindings share mDirtyFlags, guarded by
 * synchronized(this), as the handoff telling a bind pass what changed. The static inflate and bind
 * methods are the entry points, and bind rejects any view whose tag does not match this layout.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;

import com.bl.kdj.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemConfirmOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivGoodsPic;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SimpleDraweeView sdvGoodsPic;
    @NonNull
    public final TextView tvGiftInfo;
    @NonNull
    public final TextView tvGoodsAmount;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvSevenRefund;
    @NonNull
    public final View vLine;

    /**
     * May be null, in which case executeBindings leaves name, number and price null.
     */
    private QhGoodsBean mQhGoodsBean;

    /**
     * Bit 0x1 is set when the bean changes and bit 0x2 by invalidateAll, and executeBindings does
     * its work when either bit of mask 0x3 is set. The field starts at -1 (all bits) until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.iv_goods_pic, 6);
        sViewsWithIds.put(R.id.sdv_goods_pic, 7);
        sViewsWithIds.put(R.id.tv_gift_info, 8);
    }

    public ItemConfirmOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 9-slot array, indexes 0 to 8, from the root view, and index 0 is the
        // root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivGoodsPic = (ImageView) bindings[6];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the tag the layout used to locate this view, once it has been mapped.
        this.rootView.setTag(null);
        this.sdvGoodsPic = (SimpleDraweeView) bindings[7];
        this.tvGiftInfo = (TextView) bindings[8];
        this.tvGoodsAmount = (TextView) bindings[2];
        this.tvGoodsAmount.setTag(null);
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsName.setTag(null);
        this.tvGoodsPrice = (TextView) bindings[1];
        this.tvGoodsPrice.setTag(null);
        this.tvSevenRefund = (TextView) bindings[4];
        this.tvSevenRefund.setTag(null);
        this.vLine = (View) bindings[5];
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        // Forces a first full bind pass even before any bean is set, so the views get values from
        // a null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; this does no harm, because
                // 0x2 triggers the same work under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 41 is accepted. Any other id returns false, and a value of the wrong
        // type for id 41 fails the cast with a ClassCastException.
        switch (variableId) {
                case 41:
                    setQhGoodsBean((QhGoodsBean) variable);
                    break;
            default:
                variableSet = false;
                    break;
        }
        return variableSet;
    }

    /**
     * Order: store the bean, set bit 0x1 under the lock, notify listeners of property 41, then
     * schedule a rebind. The views change only when executeBindings runs, not here.
     */
    public void setQhGoodsBean(@Nullable QhGoodsBean QhGoodsBean) {
        this.mQhGoodsBean = QhGoodsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public QhGoodsBean getQhGoodsBean() {
        return mQhGoodsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the bean after it is set do
        // not reach the views until setQhGoodsBean or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter call during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvGoodsAmountAndroidStringGoodsAmountTvGoodsAmountResourcesGetStringCnComIxrarexBailianmobileQuickhomeRStringGoodsAmountGoodsQhGoodsBeanGetGoodsNumber = null;
        java.lang.String tvSevenRefundAndroidStringUnsupportSevenDayRefundAndroidStringSupportSevenDayRefund = null;
        java.lang.String tvGoodsPriceAndroidStringGoodsPriceTvGoodsPriceResourcesGetStringCnComIxrarexBailianmobileQuickhomeRStringGoodsPriceQhGoodsBeanGetNormalSalePrice = null;
        java.lang.String qhGoodsBeanGetNormalSalePrice = null;
        android.graphics.drawable.Drawable tvSevenRefundAndroidDrawableBgUnsupportSevenRefundTvSevenRefundAndroidDrawableBgSevenRefundTvSevenRefundSetViewBackground = null;
        cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean qhGoodsBean = mQhGoodsBean;
        java.lang.String qhGoodsBeanGetGoodsName = null;
        java.lang.String qhGoodsBeanGetGoodsNumber = null;
        boolean isSupport = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs outside the null check, so the support test also receives a null bean; its
            // result picks both the text and the background of tvSevenRefund.
            isSupport = cn.com.ixrarex.bailianmobile.quickhome.utils.QhSevenManagerUtil.supportSevenDaysRefund(qhGoodsBean);
            if((dirtyFlags & 0x3L) != 0) {
                if(isSupport) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // With a null bean these three values stay null: the name view gets null text, and
                // goods_amount and goods_price are formatted with a null argument.
                if (qhGoodsBean != null) {
                    // read qhGoodsBean.goodsNumber
                    qhGoodsBeanGetGoodsNumber = qhGoodsBean.getGoodsNumber();
                    // read qhGoodsBean.normalSalePrice
                    qhGoodsBeanGetNormalSalePrice = qhGoodsBean.getNormalSalePrice();
                    // read qhGoodsBean.goodsName
                    qhGoodsBeanGetGoodsName = qhGoodsBean.getGoodsName();
                }
            // When isSupport is true the view gets support_seven_day_refund with bg_seven_refund;
            // when it is false it gets unsupport_seven_day_refund with bg_unsupport_seven_refund.
            if (isSupport) {
                tvSevenRefundAndroidStringUnsupportSevenDayRefundAndroidStringSupportSevenDayRefund = tvSevenRefund.getResources().getString(cn.com.ixrarex.bailianmobile.quickhome.R.string.support_seven_day_refund);
            }
            else {
                tvSevenRefundAndroidStringUnsupportSevenDayRefundAndroidStringSupportSevenDayRefund = tvSevenRefund.getResources().getString(cn.com.ixrarex.bailianmobile.quickhome.R.string.unsupport_seven_day_refund);
            }
            if (isSupport) {
                tvSevenRefundAndroidDrawableBgUnsupportSevenRefundTvSevenRefundAndroidDrawableBgSevenRefundTvSevenRefundSetViewBackground = getDrawableFromResource(tvSevenRefund, cn.com.ixrarex.bailianmobile.quickhome.R.drawable.bg_seven_refund);
            }
            else {
                tvSevenRefundAndroidDrawableBgUnsupportSevenRefundTvSevenRefundAndroidDrawableBgSevenRefundTvSevenRefundSetViewBackground = getDrawableFromResource(tvSevenRefund, cn.com.ixrarex.bailianmobile.quickhome.R.drawable.bg_unsupport_seven_refund);
            }


                // The goods number is the single format argument of goods_amount, resolved through
                // tvGoodsAmount's resources.
                tvGoodsAmountAndroidStringGoodsAmountTvGoodsAmountResourcesGetStringCnComIxrarexBailianmobileQuickhomeRStringGoodsAmountGoodsQhGoodsBeanGetGoodsNumber = tvGoodsAmount.getResources().getString(cn.com.ixrarex.bailianmobile.quickhome.R.string.goods_amount, qhGoodsBeanGetGoodsNumber);


                tvGoodsPriceAndroidStringGoodsPriceTvGoodsPriceResourcesGetStringCnComIxrarexBailianmobileQuickhomeRStringGoodsPriceQhGoodsBeanGetNormalSalePrice = tvGoodsPrice.getResources().getString(cn.com.ixrarex.bailianmobile.quickhome.R.string.goods_price, qhGoodsBeanGetNormalSalePrice);
        }
        // The views are written only here, after every value is computed, so each pass sets all
        // five properties together; tvSevenRefund gets its background before its text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsAmount, tvGoodsAmountAndroidStringGoodsAmountTvGoodsAmountResourcesGetStringCnComIxrarexBailianmobileQuickhomeRStringGoodsAmountGoodsQhGoodsBeanGetGoodsNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, qhGoodsBeanGetGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, tvGoodsPriceAndroidStringGoodsPriceTvGoodsPriceResourcesGetStringCnComIxrarexBailianmobileQuickhomeRStringGoodsPriceQhGoodsBeanGetNormalSalePrice);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSevenRefund, tvSevenRefundAndroidDrawableBgUnsupportSevenRefundTvSevenRefundAndroidDrawableBgSevenRefundTvSevenRefundSetViewBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSevenRefund, tvSevenRefundAndroidStringUnsupportSevenDayRefundAndroidStringSupportSevenDayRefund);
        }
    }
    @NonNull
    public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_confirm_order under root, attaching it if attachToRoot is
        // true, and returns the binding for the inflated view.
        return (ItemConfirmOrderBinding)DataBindingUtil.<ItemConfirmOrderBinding>inflate(inflater, R.layout.item_confirm_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then passes the view
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_confirm_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Any other tag, including null,
        // throws with the actual tag in the message.
        if (!"layout/item_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConfirmOrderBinding(bindingComponent, view);
    }
}
