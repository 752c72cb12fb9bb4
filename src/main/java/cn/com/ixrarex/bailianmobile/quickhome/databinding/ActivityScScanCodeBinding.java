/*
 * Binds the scan-code layout: a SurfaceView camera preview, a ViewfinderView, a return image, a
 * scanned-goods panel with name and price, the store name, a cart summary with image and texts,
 * and state image and message texts. The constructor maps the view tree once through mapBindings
 * and the static id table, then marks itself dirty and requests a rebind. There are no variables
 * or observed fields, so a binding pass only clears the dirty mask, while callers set view content
 * through the public fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.view.ViewfinderView;

public class ActivityScScanCodeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout cart;
    @NonNull
    public final ImageView cartImg;
    @NonNull
    public final TextView cartRmb;
    @NonNull
    public final TextView cartTv;
    @NonNull
    public final RelativeLayout goods;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsPrice;
    @NonNull
    public final ImageView ivReturn;
    /**
     * Only bit 1 is used, meaning a full invalidation is pending; 0 means there is no pending
     * work.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView notIn;
    @NonNull
    public final SurfaceView previewView;
    @NonNull
    public final TextView rmb;
    @NonNull
    public final ImageView stateImg;
    @NonNull
    public final TextView stateMsg;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final ViewfinderView viewfinderView;

    public ActivityScScanCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-field slots are reserved, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 16 slots: 0 is the root FrameLayout, and 1 to 15 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each field reads the slot its id maps to; for example, cart reads slot 9 because the
        // static block puts the cart id there.
        this.cart = (LinearLayout) bindings[9];
        this.cartImg = (ImageView) bindings[10];
        this.cartRmb = (TextView) bindings[11];
        this.cartTv = (TextView) bindings[12];
        this.goods = (RelativeLayout) bindings[4];
        this.goodsName = (TextView) bindings[5];
        this.goodsPrice = (TextView) bindings[7];
        this.ivReturn = (ImageView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // With the root's plain tag cleared, calling bind(view) again on this view fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.notIn = (TextView) bindings[13];
        this.previewView = (SurfaceView) bindings[1];
        this.rmb = (TextView) bindings[6];
        this.stateImg = (ImageView) bindings[14];
        this.stateMsg = (TextView) bindings[15];
        this.storeName = (TextView) bindings[8];
        this.viewfinderView = (ViewfinderView) bindings[2];
        setRootTag(root);
        // Narrows the -1 above to bit 1 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the mask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable id is recognised; every call returns false and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view content is bound here; the pass only clears the mask under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityScScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil applies the parent and attach flag and hands back this binding type.
        return (ActivityScScanCodeBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_sc_scan_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attach before binding, so the root has no parent-derived
        // layout params.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_sc_scan_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScScanCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScScanCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only exactly this layout's tag passes; anything else, null included, throws
        // RuntimeException.
        if ("layout/activity_sc_scan_code_0".equals(view.getTag())) {
            return new ActivityScScanCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array read by the constructor;
        // for example, preview_view maps to slot 1, the SurfaceView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.viewfinder_view, 2);
        sViewsWithIds.put(com.bl.kdj.app.R.id.iv_return, 3);
        sViewsWithIds.put(R.id.goods, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.rmb, 6);
        sViewsWithIds.put(R.id.goods_price, 7);
        sViewsWithIds.put(com.bl.kdj.app.R.id.store_name, 8);
        sViewsWithIds.put(com.bl.kdj.app.R.id.cart, 9);
        sViewsWithIds.put(R.id.cart_img, 10);
        sViewsWithIds.put(R.id.cart_rmb, 11);
        sViewsWithIds.put(R.id.cart_tv, 12);
        sViewsWithIds.put(com.bl.kdj.app.R.id.not_in, 13);
        sViewsWithIds.put(R.id.state_img, 14);
        sViewsWithIds.put(R.id.state_msg, 15);
    }
}
