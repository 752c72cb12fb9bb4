/*
 * Binds an order's sundry details to a row: order number, order time, payment type, logistics
 * info, actual pay, original price, discount sum and freight, plus a click handler on the copy
 * control. setData stores a QhOrderDetailsItemSundry and sets a dirty bit. executeBindings then
 * reads every getter in one pass and pushes the values. No field of the item is observed, so a
 * change inside the item shows only after setData or invalidateAll is called again. One reusable
 * OnClickListenerImpl forwards clicks on orderNumberCopy to the item's copy method.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemSundry;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class ItemQhOrderDetailsThreeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        // Five id-only views fill slots 10 to 14, after the tagged slots 0 to 9. The slot order
        // differs from the name order: textView7 takes 12 and textView6 takes 13.
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.textView5, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.order_discount_content, 14);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView orderNoText;
    public final TextView orderNumberCopy;
    public final TextView textView10;
    public final TextView textView11;
    private final TextView actualPayText;
    private final TextView originalPriceText;
    private final TextView discountMoneyText;
    private final TextView freightText;
    public final LinearLayout orderDiscountContent;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView9;
    // variables
    private QhOrderDetailsItemSundry mData;
    // listeners
    private OnClickListenerImpl mCopyClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemQhOrderDetailsThreeBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots are reserved, since nothing in the item is watched; this is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Fifteen slots in all, indexed as the casts below expect; the id-only views get no setTag
        // call because they were never tagged.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoText = (TextView) bindings[2];
        this.orderNoText.setTag(null);
        this.actualPayText = (TextView) bindings[6];
        this.actualPayText.setTag(null);
        this.originalPriceText = (TextView) bindings[7];
        this.originalPriceText.setTag(null);
        this.discountMoneyText = (TextView) bindings[8];
        this.discountMoneyText.setTag(null);
        this.freightText = (TextView) bindings[9];
        this.freightText.setTag(null);
        this.orderDiscountContent = (LinearLayout) bindings[14];
        this.orderNumberCopy = (TextView) bindings[1];
        this.orderNumberCopy.setTag(null);
        this.textView10 = (TextView) bindings[4];
        this.textView10.setTag(null);
        this.textView11 = (TextView) bindings[5];
        this.textView11.setTag(null);
        this.textView4 = (TextView) bindings[10];
        this.textView5 = (TextView) bindings[11];
        this.textView6 = (TextView) bindings[13];
        this.textView7 = (TextView) bindings[12];
        this.textView9 = (TextView) bindings[3];
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 new item from setData, 0x2 full invalidation. executeBindings checks both
     * with the one mask 0x3, so either bit refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
            case 14 :
                setData((QhOrderDetailsItemSundry) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1 and requests a rebind; the views update later, in
     * executeBindings.
     */
    public void setData(QhOrderDetailsItemSundry Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public QhOrderDetailsItemSundry getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setData that arrives during the
        // pass sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemSundry data = mData;
        java.lang.String dataOrderTime = null;
        java.lang.String dataOriginalPrice = null;
        java.lang.String dataGetDiscountMoneySum = null;
        java.lang.String dataOrderNo = null;
        java.lang.String dataFreight = null;
        android.view.View.OnClickListener dataDataCopy = null;
        java.lang.String dataLogisticsInfo = null;
        java.lang.String dataPayType = null;
        java.lang.String dataActualPay = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every text is set to null and no listener is built, so
                // orderNumberCopy is given a null click listener and stops responding.
                if (data != null) {
                    // read data.orderTime
                    dataOrderTime = data.getOrderTime();
                    // read data.originalPrice
                    dataOriginalPrice = data.getOriginalPrice();
                    // read data.getDiscountMoneySum()
                    dataGetDiscountMoneySum = data.getDiscountMoneySum();
                    // read data.orderNo
                    dataOrderNo = data.getOrderNo();
                    // read data.freight
                    dataFreight = data.getFreight();
                    // read data.logisticsInfo
                    dataLogisticsInfo = data.getLogisticsInfo();

        // One listener instance is kept for the life of the binding and only its target item is
        // swapped, so rebinding does not create a new listener each time.
        OnClickListenerImpl copyClickListener = mCopyClickListener;
        if (mCopyClickListener == null) {
            copyClickListener = new OnClickListenerImpl();
            mCopyClickListener = copyClickListener;
        }
        // setValue returns the listener only for a non-null item; data is known to be non-null
        // here, so the listener itself comes back.
        dataDataCopy = copyClickListener.setValue(data);
                    // read data.payType
                    dataPayType = data.getPayType();
                    // read data.actualPay
                    dataActualPay = data.getActualPay();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, dataOrderNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actualPayText, dataActualPay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, dataOriginalPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountMoneyText, dataGetDiscountMoneySum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freightText, dataFreight);
            // Setting null here removes any earlier listener from the copy control.
            this.orderNumberCopy.setOnClickListener(dataDataCopy);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, dataPayType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, dataLogisticsInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, dataOrderTime);
        }
    }
    // Listener Stub Implementations
    @NBSInstrumented
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; it is replaced on each rebind that has a non-null
         * item.
         */
        private QhOrderDetailsItemSundry value;
        /**
         * Returns null for a null item, so the caller sets no listener at all rather than one that
         * would call copy on null.
         */
        public OnClickListenerImpl setValue(QhOrderDetailsItemSundry value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the item's copy method, between the click trace enter and
         * exit calls.
         */
        @Override
        public void onClick(android.view.View view) {

        	    NBSEventTraceEngine.onClickEventEnter(view, this);

        		value.copy(view);

        		NBSEventTraceEngine.onClickEventExit();
                
        }
    }
    public static ItemQhOrderDetailsThreeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsThreeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemQhOrderDetailsThreeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_qh_order_details_three, root, attachToRoot, bindingComponent);
    }
    public static ItemQhOrderDetailsThreeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsThreeBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result, so no parent
        // layout params are applied to the root.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_qh_order_details_three, null, false), bindingComponent);
    }
    public static ItemQhOrderDetailsThreeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsThreeBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view is rejected with
        // a RuntimeException before mapping starts.
        if (!"layout/item_qh_order_details_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQhOrderDetailsThreeBinding(bindingComponent, view);
    }
}
