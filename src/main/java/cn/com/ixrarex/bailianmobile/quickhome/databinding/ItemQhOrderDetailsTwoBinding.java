/*
 * Binds one order-detail goods row from a QhOrderDetailsItemGoods bean. The bean's name, store
 * name, num and des go into four text views, its showTitle and showDivider flags switch
 * mboundView1 and mboundView6 between VISIBLE and GONE, and clicks on the root layout are
 * forwarded to the bean's layoutClick. setData and invalidateAll raise bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears those bits in one
 * synchronized step and, when the data bit or the invalidate-all bit is set, re-reads every
 * property and writes all bound views. Instances come only from the static inflate and bind
 * helpers, which check the root view's layout tag first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ItemQhOrderDetailsTwoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 7 and 8 of the array that mapBindings returns. Those views are
     * exposed as fields, but executeBindings never writes them; slots 0 to 6 are filled from
     * binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_goods_im, 7);
        sViewsWithIds.put(R.id.details_goods_price_tv, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.view.View mboundView6;
    // variables
    private cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods mData;
    /**
     * Cached listener reused across rebinds: a new bean only replaces the value it forwards to, so
     * no new listener is allocated on each bind.
     */
    private OnClickListenerImpl mDataLayoutClickAndroidViewViewOnClickListener;

    // Custom Members
    public final com.facebook.drawee.view.SimpleDraweeView detailsGoodsIm;
    public final android.widget.TextView detailsGoodsNameTv;
    public final android.widget.TextView detailsGoodsPriceTv;
    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor narrows this
     * to the invalidate-all bit before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemQhOrderDetailsTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and returns 9 slots: tagged views fill slots 0 to 6 and
        // the ids in sViewsWithIds fill 7 and 8, which is why the casts below use those indexes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.detailsGoodsIm = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.detailsGoodsNameTv = (android.widget.TextView) bindings[4];
        // Clears the binding tag once the view has been resolved to its slot; the two id-found
        // views keep their tags untouched.
        this.detailsGoodsNameTv.setTag(null);
        this.detailsGoodsPriceTv = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x2 alone is enough: executeBindings treats 0x1
                // and 0x2 the same under its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means setData or invalidateAll ran and executeBindings has not yet
            // consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 14 is the only variable this binding accepts; any other id returns false so the
            // caller can tell nothing was set, and a value of the wrong type fails at the cast
            // with ClassCastException.
            case 14 :
                setData((cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods Data) {
        // The bean is stored before the dirty bit is raised, so the bind triggered by
        // requestRebind reads the new value; null is accepted and blanks the row on the next bind.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not registered as an observed field here, so changes inside it appear only
        // when setData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setData that arrives during this bind
            // raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataShowDivider = false;
        int dataShowDividerViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener dataLayoutClickAndroidViewViewOnClickListener = null;
        java.lang.String dataName = null;
        java.lang.String dataStoreName = null;
        cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods data = mData;
        boolean dataShowTitle = false;
        java.lang.String dataNum = null;
        java.lang.String dataDes = null;
        int dataShowTitleViewVISIBLEViewGONE = 0;

        // 0x3 covers the data bit and the invalidate-all bit. Example: setData(goods) sets 0x1,
        // and 0x1 & 0x3 = 1, so all six properties are read and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local keeps its default: the texts become null, both
                // visibilities resolve to GONE, and the listener stays null, so the root loses its
                // click handler.
                if (data != null) {
                    // read data.showDivider
                    dataShowDivider = data.isShowDivider();
                    // read data::layoutClick
                    dataLayoutClickAndroidViewViewOnClickListener = (((mDataLayoutClickAndroidViewViewOnClickListener == null) ? (mDataLayoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataLayoutClickAndroidViewViewOnClickListener).setValue(data));
                    // read data.name
                    dataName = data.getName();
                    // read data.storeName
                    dataStoreName = data.getStoreName();
                    // read data.showTitle
                    dataShowTitle = data.isShowTitle();
                    // read data.num
                    dataNum = data.getNum();
                    // read data.des
                    dataDes = data.getDes();
                }
            // Records which branch the divider choice took. Example: with showDivider true and
            // data bit 0x1, dirtyFlags becomes 0x9, which still passes the 0x3 test below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowDivider) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(dataShowTitle) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read data.showDivider ? View.VISIBLE : View.GONE
                dataShowDividerViewVISIBLEViewGONE = ((dataShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.showTitle ? View.VISIBLE : View.GONE
                dataShowTitleViewVISIBLEViewGONE = ((dataShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven view writes run together whenever the 0x3 test passes, so any change
            // rewrites every bound view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailsGoodsNameTv, dataName);
            // A null listener here removes any click handler left over from the previous bean.
            this.mboundView0.setOnClickListener(dataLayoutClickAndroidViewViewOnClickListener);
            this.mboundView1.setVisibility(dataShowTitleViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStoreName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataDes);
            // GONE removes mboundView6 from layout entirely when showDivider is false.
            this.mboundView6.setVisibility(dataShowDividerViewVISIBLEViewGONE);
        }
        // batch finished
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods value;
        /**
         * Returns null for a null bean, so executeBindings installs no listener and onClick is
         * never reached with a null value through this path.
         */
        public OnClickListenerImpl setValue(cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The enter and exit calls to the tracing engine wrap the forwarded click.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            this.value.layoutClick(view);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
    public static ItemQhOrderDetailsTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsTwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through its registered
        // mapper; the cast depends on that layout mapping to this class.
        return (ItemQhOrderDetailsTwoBinding)DataBindingUtil.<ItemQhOrderDetailsTwoBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_qh_order_details_two, root, attachToRoot, bindingComponent);
    }
    public static ItemQhOrderDetailsTwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsTwoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_qh_order_details_two, null, false), bindingComponent);
    }
    public static ItemQhOrderDetailsTwoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsTwoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/item_qh_order_details_two_0; any other
        // view, including a root from a different layout, is rejected with a RuntimeException that
        // names the tag it found.
        if (!"layout/item_qh_order_details_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQhOrderDetailsTwoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.showDivider ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.showDivider ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.showTitle ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.showTitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
