/*
 * Binds one order-details item to a row layout: status icon and text, addressee, phone, address,
 * pickup-store block, store opening time and a rest-time line. Callers inflate or bind a view,
 * then hand it a QhOrderDetailsItemOne through setData. Each setter or observed change sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads those bits to decide which
 * groups of views to refresh. The item's two observable fields, showTime and restTime, are watched
 * so that a change to either refreshes only the rest-time line, without rereading the rest of the
 * item.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemOne;

public class ItemQhOrderDetailsOneBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each with the slot it fills in the
     * mapped array; 12 and 13 come after the tagged slots 0 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.details_post_des, 12);
        sViewsWithIds.put(R.id.store_phone, 13);
    }
    // views
    public final TextView detailsPostDes;
    private final LinearLayout rootLayout;
    private final ImageView statusIcon;
    private final TextView storeOpenTimeText;
    private final View takeSelfDivider;
    private final TextView statusText;
    private final TextView restTimeText;
    private final TextView addresseeText;
    private final TextView telText;
    private final TextView addressText;
    private final LinearLayout takeSelfLayout;
    private final TextView takeStoreText;
    private final TextView takeStoreAddressText;
    public final TextView storePhone;
    // variables
    private QhOrderDetailsItemOne mData;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts with every bit set, so hasPendingBindings reports true from construction
     * until the first executeBindings clears it.
     */
    public ItemQhOrderDetailsOneBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves two observer slots, matching local field ids 0 and 1, which
        // executeBindings uses for showTime and restTime.
        super(bindingComponent, root, 2);
        // Fourteen slots in all: tagged views fill 0 to 11 and the two id-only views fill 12 and
        // 13, and each cast below relies on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.detailsPostDes = (TextView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag is cleared once the view is mapped; the two id-only views are never
        // tagged, so they get no setTag call.
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.storeOpenTimeText = (TextView) bindings[10];
        this.storeOpenTimeText.setTag(null);
        this.takeSelfDivider = (View) bindings[11];
        this.takeSelfDivider.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.restTimeText = (TextView) bindings[3];
        this.restTimeText.setTag(null);
        this.addresseeText = (TextView) bindings[4];
        this.addresseeText.setTag(null);
        this.telText = (TextView) bindings[5];
        this.telText.setTag(null);
        this.addressText = (TextView) bindings[6];
        this.addressText.setTag(null);
        this.takeSelfLayout = (LinearLayout) bindings[7];
        this.takeSelfLayout.setTag(null);
        this.takeStoreText = (TextView) bindings[8];
        this.takeStoreText.setTag(null);
        this.takeStoreAddressText = (TextView) bindings[9];
        this.takeStoreAddressText.setTag(null);
        this.storePhone = (TextView) bindings[13];
        setRootTag(root);
        // Schedules a first full bind, so the views are set even before any setData call, with
        // empty texts while no item is held.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 showTime changed, 0x2 restTime changed, 0x4 new item from setData, 0x8 full
     * invalidation. Assigning 0x8 instead of OR-ing it in is enough, because 0x8 alone passes
     * every group mask in executeBindings (0x8 & 0xc, 0xd and 0xe are all 8).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings copies the flags and sets them to zero.
     */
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
     * Accepts only variable id 14, the same id setData notifies with; any other id returns false.
     * A value of the wrong type for id 14 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
            case 14 :
                setData((QhOrderDetailsItemOne) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x4 and requests a rebind; the views change only when
     * executeBindings runs, not during this call.
     */
    public void setData(QhOrderDetailsItemOne Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public QhOrderDetailsItemOne getData() {
        return mData;
    }

    /**
     * Routes observable callbacks by the slot each observable was registered under: 0 is the
     * item's showTime and 1 is its restTime. Returning true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataShowTime((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeDataRestTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the ObservableField's whole value, sets bit 0x1; any other id is
     * ignored and returns false.
     */
    private boolean onChangeDataShowTime(ObservableField<Boolean> DataShowTime, int fieldId) {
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
     * Same rule as showTime, but it sets bit 0x2, so only the rest-time text is refreshed.
     */
    private boolean onChangeDataRestTime(ObservableField<String> DataRestTime, int fieldId) {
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
     * Masks pick which groups run. 0xc (new item or full) rereads the plain getters. 0xd also
     * covers a showTime change and drives rest-time visibility. 0xe also covers a restTime change
     * and drives rest-time text. Example: only restTime changed, so the flags are 0x2; 0x2&0xc and
     * 0x2&0xd are 0 and 0x2&0xe is 2, so restTimeText.setText is the only view call made.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set marks fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsShowAddress = false;
        android.databinding.ObservableField<Boolean> dataShowTime = null;
        Boolean dataShowTimeGet = null;
        java.lang.String dataStautsTxt = null;
        int dataShowTimeViewVISIBLEViewGONE = 0;
        java.lang.String dataAddressee = null;
        boolean dataIsPost = false;
        cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemOne data = mData;
        java.lang.String dataTakeStoreAddress = null;
        int dataIsShowAddressViewVISIBLEViewGONE = 0;
        java.lang.String dataTel = null;
        java.lang.String dataTakeStore = null;
        android.databinding.ObservableField<String> dataRestTime = null;
        java.lang.String dataStoreOpenTime = null;
        boolean dataIsShowTakeSelf = false;
        java.lang.String dataRestTimeGet = null;
        Drawable dataIsPostStatusIconAndroidDrawableQhIconOrderPostStatusIconAndroidDrawableQhIconOrderList = null;
        int dataIsShowTakeSelfViewVISIBLEViewGONE = 0;
        java.lang.String dataAddress = null;







        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                // With a null item every value keeps its default, with texts null and booleans
                // false. The address, the pickup block and its divider then end up GONE, and the
                // icon falls to the not-posted drawable.
                if (data != null) {
                    // read data.isShowAddress()
                    dataIsShowAddress = data.isShowAddress();
                    // read data.stautsTxt
                    dataStautsTxt = data.getStautsTxt();
                    // read data.addressee
                    dataAddressee = data.getAddressee();
                    // read data.isPost
                    dataIsPost = data.isPost();
                    // read data.takeStoreAddress
                    dataTakeStoreAddress = data.getTakeStoreAddress();
                    // read data.tel
                    dataTel = data.getTel();
                    // read data.takeStore
                    dataTakeStore = data.getTakeStore();
                    // read data.storeOpenTime
                    dataStoreOpenTime = data.getStoreOpenTime();
                    // read data.isShowTakeSelf()
                    dataIsShowTakeSelf = data.isShowTakeSelf();
                    // read data.address
                    dataAddress = data.getAddress();
                }
            // These branches OR bits into the local copy only, recording which side of each
            // conditional was taken; mDirtyFlags is left as it is.
            if ((dirtyFlags & 0xcL) != 0) {
                if(dataIsShowAddress) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(dataIsPost) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(dataIsShowTakeSelf) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.isShowAddress() ? View.VISIBLE : View.GONE
                dataIsShowAddressViewVISIBLEViewGONE = ((dataIsShowAddress) ? (View.VISIBLE) : (View.GONE));

                // read data.isPost ? @drawable/qh_icon_order_post : @drawable/qh_icon_order_list
                dataIsPostStatusIconAndroidDrawableQhIconOrderPostStatusIconAndroidDrawableQhIconOrderList = ((dataIsPost) ? (getDrawableFromResource(statusIcon, R.drawable.qh_icon_order_post)) : (getDrawableFromResource(statusIcon, R.drawable.qh_icon_order_list)));

                // read data.isShowTakeSelf() ? View.VISIBLE : View.GONE
                dataIsShowTakeSelfViewVISIBLEViewGONE = ((dataIsShowTakeSelf) ? (View.VISIBLE) : (View.GONE));
            }
        // This group also runs on a new item, because that item may carry a different showTime
        // observable, which has to be watched in place of the old one.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.showTime
                    dataShowTime = data.showTime;
                }
                // Ties this observable to slot 0, so its later changes come back through
                // onFieldChange case 0.
                updateRegistration(0, dataShowTime);


                if (dataShowTime != null) {
                    // read data.showTime.get()
                    dataShowTimeGet = dataShowTime.get();
                }

                // A null Boolean, which comes from a missing item, a missing showTime or an unset
                // value, unboxes to false, so the rest-time line becomes GONE instead of throwing.
                boolean dataShowTimeGetUnboxed = DynamicUtil.safeUnbox(dataShowTimeGet);

                // read DynamicUtil.safeUnbox(data.showTime.get()) ? View.VISIBLE : View.GONE
                dataShowTimeViewVISIBLEViewGONE = ((dataShowTimeGetUnboxed) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0xdL) != 0) {
                if(dataShowTimeGetUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // restTime is reread on a new item too, for the same reason as showTime.
        if ((dirtyFlags & 0xeL) != 0) {


                if (data != null) {
                    // read data.restTime
                    dataRestTime = data.restTime;
                }
                // Slot 1 routes later restTime changes to onChangeDataRestTime.
                updateRegistration(1, dataRestTime);


                if (dataRestTime != null) {
                    // read data.restTime.get()
                    dataRestTimeGet = dataRestTime.get();
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Plain fields are pushed only on a new item or a full invalidation. One visibility
            // value drives both the pickup layout and its divider, so the two always show and hide
            // together.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, dataIsPostStatusIconAndroidDrawableQhIconOrderPostStatusIconAndroidDrawableQhIconOrderList);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeOpenTimeText, dataStoreOpenTime);
            this.takeSelfDivider.setVisibility(dataIsShowTakeSelfViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, dataStautsTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addresseeText, dataAddressee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telText, dataTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, dataAddress);
            this.addressText.setVisibility(dataIsShowAddressViewVISIBLEViewGONE);
            this.takeSelfLayout.setVisibility(dataIsShowTakeSelfViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.takeStoreText, dataTakeStore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.takeStoreAddressText, dataTakeStoreAddress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // restTimeText gets its visibility and its text from two separate groups, so a
            // showTime change alone never rewrites the text.
            this.restTimeText.setVisibility(dataShowTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.restTimeText, dataRestTimeGet);
        }
    }
    public static ItemQhOrderDetailsOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsOneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemQhOrderDetailsOneBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_qh_order_details_one, root, attachToRoot, bindingComponent);
    }
    public static ItemQhOrderDetailsOneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsOneBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result, so no parent
        // layout params are applied to the root.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_qh_order_details_one, null, false), bindingComponent);
    }
    public static ItemQhOrderDetailsOneBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemQhOrderDetailsOneBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view that carries this layout's root tag is accepted; any other view is rejected
        // with a RuntimeException before any field is mapped.
        if (!"layout/item_qh_order_details_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQhOrderDetailsOneBinding(bindingComponent, view);
    }
}
