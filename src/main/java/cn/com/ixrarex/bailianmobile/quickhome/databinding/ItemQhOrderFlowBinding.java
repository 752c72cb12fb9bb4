/*
 * Binds one row of an order flow list from a QhFlowInfo bean. The date is written into
 * mboundView3. The first flag selects both the point drawable for mboundView1 and the text color
 * of itemLogisticsInfo. The last flag switches mboundView4 between INVISIBLE and VISIBLE. setData
 * and invalidateAll raise bits in mDirtyFlags under the object lock and request a rebind, and
 * executeBindings swaps the bits out and, when the data bit or the invalidate-all bit is set,
 * recomputes every value and writes all four views. Instances come from the static inflate and
 * bind helpers, which reject roots without the expected layout tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class ItemQhOrderFlowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only verticalDivider is found by id, in slot 5; the other views come from binding tags
        // in slots 0 to 4.
        sViewsWithIds.put(R.id.vertical_divider, 5);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.view.View mboundView4;
    // variables
    private cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo mData;

    // Custom Members
    public final android.widget.TextView itemLogisticsInfo;
    /**
     * verticalDivider is exposed to callers but never written by executeBindings.
     */
    public final android.view.View verticalDivider;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemQhOrderFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: tagged views in slots 0 to 4 and the id-found divider in slot 5, matching the
        // casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemLogisticsInfo = (android.widget.TextView) bindings[2];
        this.itemLogisticsInfo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // The divider keeps its tag because it was found by id; only the tagged views above have
        // their binding tags cleared.
        this.verticalDivider = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full bind, because executeBindings tests it under the same
                // 0x3 mask as the data bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 14 routes to setData; any other id returns false, and a non-QhFlowInfo value
            // fails at the cast.
            case 14 :
                setData((cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setData(cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo Data) {
        // Stored before the dirty bit is raised so the scheduled bind sees it; null is accepted.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is not observed, so changes to its fields show only after another setData call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits atomically means a setData that arrives mid-bind
            // schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataLast = false;
        cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo data = mData;
        int dataLastViewINVISIBLEViewVISIBLE = 0;
        java.lang.String dataDate = null;
        boolean dataFirst = false;
        android.graphics.drawable.Drawable dataFirstMboundView1AndroidDrawableQhIconFlowPointMboundView1AndroidDrawableQhFlowPointShape = null;
        int dataFirstItemLogisticsInfoAndroidColorOrderRedItemLogisticsInfoAndroidColorTxtColor666666 = 0;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so last, date and first are all
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, last and first stay false: mboundView4 is VISIBLE, the point
                // uses qh_flow_point_shape, the text color is txt_color_666666, and the date
                // becomes null.
                if (data != null) {
                    // read data.last
                    dataLast = data.isLast();
                    // read data.date
                    dataDate = data.getDate();
                    // read data.first
                    dataFirst = data.isFirst();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        if((dirtyFlags & 0x3L) != 0) {
            // Example: a first row with data bit 0x1 ends with dirtyFlags 0x1 | 0x20 | 0x80 plus
            // one last bit, and still passes the 0x3 test.
            if(dataFirst) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


                // read data.last ? View.INVISIBLE : View.VISIBLE
                dataLastViewINVISIBLEViewVISIBLE = ((dataLast) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read data.first ? @drawable/qh_icon_flow_point : @drawable/qh_flow_point_shape
                dataFirstMboundView1AndroidDrawableQhIconFlowPointMboundView1AndroidDrawableQhFlowPointShape = ((dataFirst) ? (getDrawableFromResource(mboundView1, R.drawable.qh_icon_flow_point)) : (getDrawableFromResource(mboundView1, R.drawable.qh_flow_point_shape)));
                // read data.first ? @color/order_red : @color/txt_color_666666
                dataFirstItemLogisticsInfoAndroidColorOrderRedItemLogisticsInfoAndroidColorTxtColor666666 = ((dataFirst) ? (getColorFromResource(itemLogisticsInfo, R.color.order_red)) : (getColorFromResource(itemLogisticsInfo, R.color.txt_color_666666)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // itemLogisticsInfo gets only a text color here; its text is not bound by this class.
            this.itemLogisticsInfo.setTextColor(dataFirstItemLogisticsInfoAndroidColorOrderRedItemLogisticsInfoAndroidColorTxtColor666666);
            // The drawable is fetched from resources again on every bind, not cached between rows.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dataFirstMboundView1AndroidDrawableQhIconFlowPointMboundView1AndroidDrawableQhFlowPointShape);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDate);
            // INVISIBLE keeps mboundView4's space in the layout on the last row, whereas GONE
            // would collapse it.
            this.mboundView4.setVisibility(dataLastViewINVISIBLEViewVISIBLE);
        }
        // batch finished
    }
    public static ItemQhOrderFlowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderFlowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding through its registered mapper for this layout; the
        // cast relies on that mapping.
        return (ItemQhOrderFlowBinding)DataBindingUtil.<ItemQhOrderFlowBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_qh_order_flow, root, attachToRoot, bindingComponent);
    }
    public static ItemQhOrderFlowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderFlowBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs through bind so the tag check applies.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_qh_order_flow, null, false), bindingComponent);
    }
    public static ItemQhOrderFlowBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderFlowBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_qh_order_flow_0 is accepted; anything else throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_qh_order_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQhOrderFlowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.last ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): data.last ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): data.first ? @color/order_red : @color/txt_color_666666
        flag 5 (0x20L): data.first ? @color/order_red : @color/txt_color_666666
        flag 6 (0x40L): data.first ? @drawable/qh_icon_flow_point : @drawable/qh_flow_point_shape
        flag 7 (0x80L): data.first ? @drawable/qh_icon_flow_point : @drawable/qh_flow_point_shape
    flag mapping end*/
}
