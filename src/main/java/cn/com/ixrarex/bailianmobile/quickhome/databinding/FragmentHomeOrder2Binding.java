/*
 * Holds typed references to the views of an order screen: a return icon, an order label, a pill
 * row, a MagicIndicator tab strip, a ViewPager and a no-network view. The constructor fills seven
 * slots from the inflated root, clears the root's binding tag and calls invalidateAll. One
 * variable, a QhHomeOrderVM, can be set through setVariable or its own setter. executeBindings
 * only takes and clears the dirty flags and writes to no view. Callers create the binding through
 * inflate or bind, which check the root tag first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhHomeOrderVM;

import com.bl.kdj.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentHomeOrder2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are found by id, and slot 0 is the root. tv_order comes from the quickhome
        // R class, while the other ids come from the app's R class.
        sViewsWithIds.put(R.id.iv_return, 1);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_order, 2);
        sViewsWithIds.put(R.id.order_pill, 3);
        sViewsWithIds.put(R.id.magic_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.no_network_layout, 6);
    }
    public final ImageView ivReturn;
    public final MagicIndicator magicIndicator;
    public final View noNetworkLayout;
    public final LinearLayout orderPill;
    public final LinearLayout topLayout;
    public final TextView tvOrder;
    public final ViewPager viewPager;

    private QhHomeOrderVM mHomeOrderVM;
    private long mDirtyFlags = -1L;

    public FragmentHomeOrder2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root goes in slot 0 and the six id-mapped views go in slots 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivReturn = (ImageView) bindings[1];
        this.magicIndicator = (MagicIndicator) bindings[4];
        this.noNetworkLayout = (View) bindings[6];
        this.orderPill = (LinearLayout) bindings[3];
        this.topLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the other views were found through sViewsWithIds by
        // id.
        this.topLayout.setTag(null);
        this.tvOrder = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the refresh-all bit, and it keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll and executeBindings hold
            // when they write them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false and leaves the binding unchanged. A
        // value that is not a QhHomeOrderVM throws on the cast.
        switch (variableId) {
            case 24:
                setHomeOrderVM((QhHomeOrderVM) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHomeOrderVM(QhHomeOrderVM HomeOrderVM) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.mHomeOrderVM = HomeOrderVM;
    }

    public QhHomeOrderVM getHomeOrderVM() {
        return mHomeOrderVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are taken and cleared under the lock, hasPendingBindings turns
            // false as soon as this pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeOrder2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeOrder2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeOrder2Binding) DataBindingUtil.<FragmentHomeOrder2Binding>inflate(inflater, R.layout.fragment_home_order2, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeOrder2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeOrder2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_home_order2, null, false), bindingComponent);
    }

    public static FragmentHomeOrder2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeOrder2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag, or one from another layout, fails this check, so bind throws rather than
        // casting the wrong views.
        if (!"layout/fragment_home_order2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeOrder2Binding(bindingComponent, view);
    }
}
