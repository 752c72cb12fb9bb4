/*
 * Binds one String variable into the qh_category_bottom layout; only the goodNumber text view is
 * written here, while allTotal and cartInfo are looked up by id and left for callers to drive
 * directly. The static inflate and bind methods build an instance, and the constructor maps the
 * views and calls invalidateAll. setGoodsNumber sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and copies the stored string
 * into goodNumber when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.kdj.app.R;

public class QhCategoryBottomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 2 and 3 of the array that mapBindings fills; slots 0 and 1 are not in
        // this map, and the constructor reads them as the root layout and goodNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_total, 2);
        sViewsWithIds.put(R.id.cart_info, 3);
    }

    @NonNull
    public final TextView allTotal;
    @NonNull
    public final TextView cartInfo;
    @NonNull
    public final TextView goodNumber;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private String mGoodsNumber;
    // runtime
    private long mDirtyFlags = -1L;

    public QhCategoryBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers indices 0 to 3: the root, goodNumber, allTotal and cartInfo.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.allTotal = (TextView) bindings[2];
        this.cartInfo = (TextView) bindings[3];
        this.goodNumber = (TextView) bindings[1];
        // Tags are cleared only on the two views this class writes or roots at; allTotal and
        // cartInfo keep theirs.
        this.goodNumber.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Scheduling a full pass here means goodNumber is written even if setGoodsNumber is never
        // called; with mGoodsNumber still null, it is set from a null string.
        invalidateAll();
    }

    public static QhCategoryBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QhCategoryBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return (QhCategoryBottomBinding) DataBindingUtil.inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_category_bottom, root, attachToRoot, bindingComponent);
    }

    public static QhCategoryBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, then goes through bind so the root tag is checked
     * like any other view.
     */
    public static QhCategoryBottomBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_category_bottom, null, false), bindingComponent);
    }

    public static QhCategoryBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QhCategoryBottomBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag compares false and throws too; a view from any
        // other layout fails here before any field is mapped.
        if (!"layout/qh_category_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QhCategoryBottomBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit, which does no harm because
            // executeBindings tests the combined mask 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 20 is accepted. A value that is neither a String nor null makes the cast throw
        // ClassCastException, and any other id returns false with nothing stored.
        switch (variableId) {
            case 20:
                setGoodsNumber((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setGoodsNumber(@Nullable String GoodsNumber) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new value; observers are then told of id 20, and requestRebind schedules
        // executeBindings.
        this.mGoodsNumber = GoodsNumber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public String getGoodsNumber() {
        return mGoodsNumber;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable slots to super, so every field-change notification
        // is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during the view updates raises fresh bits and gets its own pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goodsNumber = mGoodsNumber;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setGoodsNumber the flags are 0x1, and after invalidateAll they are
            // 0x2; either passes the 0x3 mask. With 0 the text is left unchanged.
            TextViewBindingAdapter.setText(this.goodNumber, goodsNumber);
        }
    }
}
