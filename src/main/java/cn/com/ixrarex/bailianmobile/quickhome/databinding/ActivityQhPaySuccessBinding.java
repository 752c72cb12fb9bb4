/*
 * Holds direct references to the views of the pay-success layout so the host screen can fill and
 * wire them in its own code. It declares no variables or observables: setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty flag, so nothing
 * here ever sets view content. Instances come from the static inflate and bind methods, which
 * check the root tag before constructing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.lightsky.infiniteindicator.InfiniteIndicator;

public class ActivityQhPaySuccessBinding
        extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the array returned by mapBindings; slot 0 is the root, which is
     * found by tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();


    public final LinearLayout baseLayout;


    public final ImageButton btnTitleLeft;


    public final ImageView cartoon;


    public final TextView centerTxt;


    public final RelativeLayout freshTitle;


    public final InfiniteIndicator iiBanner;


    public final ImageView imgPayType1;


    public final ImageView imgPayType2;


    public final TextView tv1;


    public final TextView tvDiscountMoney;


    public final TextView tvGoHome;


    public final TextView tvGoOrder;


    public final TextView tvPayMoney;


    public final TextView tvPayType;


    public final TextView tvTitleRight;


    static {
        sViewsWithIds.put(R.id.fresh_title, 1);
        // Ids come from two R classes, the app module's and this package's. An id that names no
        // view in the layout leaves its slot, and so its field, null.
        sViewsWithIds.put(com.bl.kdj.app.R.id.btn_title_left, 2);
        sViewsWithIds.put(R.id.center_txt, 3);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_title_right, 4);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv1, 5);
        sViewsWithIds.put(R.id.cartoon, 6);
        sViewsWithIds.put(R.id.img_pay_type_2, 7);
        sViewsWithIds.put(R.id.img_pay_type_1, 8);
        sViewsWithIds.put(R.id.tv_pay_type, 9);
        sViewsWithIds.put(R.id.tv_pay_money, 10);
        sViewsWithIds.put(R.id.tv_discount_money, 11);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_go_order, 12);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_go_home, 13);
        sViewsWithIds.put(R.id.ii_banner, 14);
    }


    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;


    public ActivityQhPaySuccessBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable registrations, since nothing is observed.
        super(bindingComponent, root, 0);
        // 15 slots, with the root at 0 and the 14 mapped views at 1 to 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.baseLayout = (LinearLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.baseLayout.setTag(null);
        this.btnTitleLeft = (ImageButton) bindings[2];
        this.cartoon = (ImageView) bindings[6];
        this.centerTxt = (TextView) bindings[3];
        this.freshTitle = (RelativeLayout) bindings[1];
        this.iiBanner = (InfiniteIndicator) bindings[14];
        this.imgPayType1 = (ImageView) bindings[8];
        this.imgPayType2 = (ImageView) bindings[7];
        this.tv1 = (TextView) bindings[5];
        this.tvDiscountMoney = (TextView) bindings[11];
        this.tvGoHome = (TextView) bindings[13];
        this.tvGoOrder = (TextView) bindings[12];
        this.tvPayMoney = (TextView) bindings[10];
        this.tvPayType = (TextView) bindings[9];
        this.tvTitleRight = (TextView) bindings[4];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Bit 1 is the only flag. Setting it just makes hasPendingBindings true until the next
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    /**
     * No variable ids are accepted, so every call reports false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }


    /**
     * There are no registrations, so no field change is ever handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        return fieldChanged;
    }


    /**
     * A pass only resets the flag to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }


    public static ActivityQhPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityQhPaySuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQhPaySuccessBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_pay_success, root, attachToRoot, bindingComponent);
    }


    public static ActivityQhPaySuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates without a parent, then goes through bind, which checks the tag.
     */
    public static ActivityQhPaySuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_pay_success, null, false), bindingComponent);
    }


    public static ActivityQhPaySuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityQhPaySuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, including null, throws.
        if ("layout/activity_qh_pay_success_0".equals(view.getTag())) {
            return new ActivityQhPaySuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
