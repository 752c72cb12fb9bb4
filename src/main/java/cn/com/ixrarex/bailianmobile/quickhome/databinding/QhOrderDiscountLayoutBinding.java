/*
 * Binds a QhResOrderPay value to a layout made of a LinearLayout and two TextViews, which show its
 * pay name and formatted price. setData stores the object, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. The data binding framework later calls executeBindings,
 * which takes and clears the flags under a lock and copies both strings into the views. The static
 * inflate and bind methods build instances from the qh_order_discount_layout resource, or from an
 * existing view whose root tag matches that layout.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bl.kdj.app.R;

public class QhOrderDiscountLayoutBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables stay null, so there are no included layouts and no views looked up by id; all
     * three binding slots come from the views tagged in the layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout boundView0;
    private final android.widget.TextView boundView1;
    private final android.widget.TextView boundView2;
    // variables
    private cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay mData;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QhOrderDiscountLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns three slots: 0 is the root LinearLayout, and 1 and 2 are the text views that get
        // the pay name and the price.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.TextView) bindings[2];
        this.boundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are written even if setData is never called;
        // in that case both get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and the 0x2 bit alone is enough to pass the 0x3 mask in
                // executeBindings.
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

    /**
     * Accepts only id 14, the same id that setData notifies; any other id is ignored and reported
     * as false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 14 :
                    setData((cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setData(cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending invalidate bit, so a setData before the first bind still runs
            // a full bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside QhResOrderPay is observed, so changes made to it after setData reach the
        // views only on a later setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setData that arrives during the
            // bind sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFormatPrice = null;
        cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay data = mData;
        java.lang.String dataPayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, and the two text views are given null
                // text.
                if (data != null) {
                    // read data.formatPrice
                    dataFormatPrice = data.getFormatPrice();
                    // read data.payName
                    dataPayName = data.getPayName();
                }
        }
        // The 0x3 mask covers both the data bit and the invalidate bit. After only setData the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, dataPayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boundView2, dataFormatPrice);
        }
    }

    public static QhOrderDiscountLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QhOrderDiscountLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QhOrderDiscountLayoutBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.qh_order_discount_layout, root, attachToRoot, bindingComponent);
    }

    public static QhOrderDiscountLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QhOrderDiscountLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its root tag.
        return bind(inflater.inflate(R.layout.qh_order_discount_layout, null, false), bindingComponent);
    }

    public static QhOrderDiscountLayoutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QhOrderDiscountLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws with the tag
        // that was found.
        if (!"layout/qh_order_discount_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QhOrderDiscountLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
