/*
 * Binds one goods row to a QhGoodsInfoBean, but writes only the bean's sales name into tvName; the
 * other views are public fields for outside code to fill. setBean or setVariable stores the bean,
 * observes it in slot 0 and sets a dirty bit, and onChangeBean sets bits when the bean reports a
 * property change. executeBindings later takes and clears those bits under the lock and writes the
 * text. The static inflate and bind methods build the object, and bind first checks the root
 * view's tag so it accepts only views from this layout.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

import com.bl.kdj.app.R;

public class ItemFavourableGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings returns. Slots 0 and 1 (layout
     * and tvName) are not listed here; the constructor clears their tags after mapping instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.tv_stock, 3);
        sViewsWithIds.put(R.id.activity_layout, 4);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_rmb, 5);
        sViewsWithIds.put(R.id.tv_total, 6);
        sViewsWithIds.put(R.id.layout_add, 7);
        sViewsWithIds.put(R.id.img_add, 8);
        sViewsWithIds.put(R.id.tv_base_price, 9);
    }
    public final android.widget.LinearLayout activityLayout;
    public final com.facebook.drawee.view.SimpleDraweeView img;
    public final android.widget.ImageView imgAdd;
    public final android.widget.LinearLayout layout;
    public final android.widget.FrameLayout layoutAdd;
    public final android.widget.TextView tvBasePrice;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvRmb;
    public final android.widget.TextView tvStock;
    public final android.widget.TextView tvTotal;
    private QhGoodsInfoBean mBean;
    /**
     * Pending-update bits: 0x1 means the bean was replaced or changed as a whole, 0x2 means
     * salesName changed, and 0x4 means a full refresh. The start value -1 sets every bit, so
     * hasPendingBindings is true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemFavourableGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed-object slots; only slot 0, the bean, is used.
        super(bindingComponent, root, 1);
        // The array has 10 slots, indices 0 to 9, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityLayout = (android.widget.LinearLayout) bindings[4];
        this.img = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.imgAdd = (android.widget.ImageView) bindings[8];
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.layoutAdd = (android.widget.FrameLayout) bindings[7];
        this.tvBasePrice = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvRmb = (android.widget.TextView) bindings[5];
        this.tvStock = (android.widget.TextView) bindings[3];
        this.tvTotal = (android.widget.TextView) bindings[6];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes tvName even when no bean is set; in
        // that case it writes null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any finer bits; 0x4 alone already
                // triggers every binding in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 start value.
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
            // Id 4 is the only id this switch accepts; any other id returns false so the caller
            // knows it was not handled.
            case 4 :
                // The cast throws ClassCastException if the value is not a QhGoodsInfoBean.
                setBean((QhGoodsInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setBean(QhGoodsInfoBean Bean) {
        // Moves observation from the old bean to this one, so the bean's later property notices
        // arrive in onFieldChange as local field 0. Passing null stops observing.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it at once, so several setter calls in a
        // row lead to a single pass.
        super.requestRebind();
    }
    public QhGoodsInfoBean getBean() {
        return mBean;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the base class that a rebind is needed.
                return onChangeBean((QhGoodsInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(QhGoodsInfoBean Bean, int fieldId) {
        // 0: the whole bean changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 47: salesName
        else if (fieldId == 47) {
            // Only the salesName bit is set. Any other property id falls through and returns
            // false, so changes to fields that are not shown cause no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSalesName = null;
        cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean bean = mBean;

        // 0x7 covers all three bits, so a replaced bean, a salesName change or a full refresh each
        // rereads the name. A null bean leaves the name null, and null is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {
                if (bean != null) {
                    // read bean.salesName
                    beanSalesName = bean.getSalesName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanSalesName);
        }
    }
    public static ItemFavourableGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavourableGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemFavourableGoodsBinding>inflate(inflater, R.layout.item_favourable_goods, root, attachToRoot, bindingComponent);
    }
    public static ItemFavourableGoodsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavourableGoodsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_favourable_goods, null, false), bindingComponent);
    }
    public static ItemFavourableGoodsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemFavourableGoodsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout. A view with no tag also fails, because
        // equals on null returns false.
        if (!"layout/item_favourable_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavourableGoodsBinding(bindingComponent, view);
    }
}
