/*
 * Binds a coupon rule panel that shows a title string and a message string in two TextViews and
 * exposes a close ImageButton by reference. setTitle and setMsg store their value, set a dirty
 * bit, notify listeners and request a rebind. executeBindings then writes only the TextView whose
 * own bit, or the refresh-all bit, is set. View ids come from the quickhome R class, while the
 * layout id comes from the app's R class. Instances come from inflate or bind, which require the
 * layout's root tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class FragmentQhCouponUseRuleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ib_close has no binding expression, so it is found by its id and placed in slot 3, after
        // the tagged slots 0 to 2.
        sViewsWithIds.put(R.id.ib_close, 3);
    }
    public final ImageButton ibClose;
    public final TextView tvCouponTitle;
    public final TextView tvRuleTitle;

    private String mTitle;
    private String mMsg;
    /**
     * Bit 0x1 is title, 0x2 is msg and 0x4 is refresh-all. The starting -1 is overwritten when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public FragmentQhCouponUseRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        ibClose = (ImageButton) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        tvCouponTitle = (TextView) bindings[2];
        tvCouponTitle.setTag(null);
        tvRuleTitle = (TextView) bindings[1];
        tvRuleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks of executeBindings, so the first pass sets both
                // TextViews even if no setter has run.
                mDirtyFlags = 0x4;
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
        // Ids other than 53 and 28 return false. A value that is not a String fails on the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 53 :
                setTitle((String) variable);
                break;
            case 28 :
                setMsg((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        // This lock matches the one in executeBindings, so a bit set while a pass runs is kept for
        // the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setMsg(String msg) {
        this.mMsg = msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public String getMsg() {
        return mMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // For example, calling setMsg alone leaves 0x2. Since 0x2 & 0x6 is nonzero and 0x2 &
            // 0x5 is zero, only tvCouponTitle is rewritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String msg = null;

        title = mTitle;
        msg = mMsg;

        if ((dirtyFlags & 0x6L) != 0) {
            // The message goes to tvCouponTitle and the title goes to tvRuleTitle. A null value is
            // passed on to the adapter as it is.
            TextViewBindingAdapter.setText(this.tvCouponTitle, msg);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvRuleTitle, title);
        }
    }
   
    public static FragmentQhCouponUseRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQhCouponUseRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout id comes from the app's R class, while the view ids above come from
        // quickhome's R class.
        return (FragmentQhCouponUseRuleBinding)DataBindingUtil.<FragmentQhCouponUseRuleBinding>inflate(inflater, com.bl.kdj.app.R.layout.fragment_qh_coupon_use_rule, root, attachToRoot, bindingComponent);
    }
    public static FragmentQhCouponUseRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQhCouponUseRuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.fragment_qh_coupon_use_rule, null, false), bindingComponent);
    }
    public static FragmentQhCouponUseRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQhCouponUseRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails this check, so bind throws instead of
        // wiring the wrong views.
        if (!"layout/fragment_qh_coupon_use_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQhCouponUseRuleBinding(bindingComponent, view);
    }
}
