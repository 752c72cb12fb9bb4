/*
 * Binds the address-selection layout, exposing its search box, location row, login text and
 * address list as typed fields and wrapping an included title-bar layout as a nested binding. The
 * constructor finds each view once through mapBindings, using the static include and id tables,
 * then marks everything dirty and requests a rebind. Dirty state is a bit mask read and written
 * while synchronized on the instance. Invalidation, pending checks and binding passes also reach
 * into the nested title-bar binding, so both rebind together. It accepts no layout variables.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class ActivityQhSelectAddressBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final QhAddressTitleBarBinding addressTitle;
    @NonNull
    public final EditText etAddressKey;
    /**
     * Pending-work bits: 1 means the nested title bar reported a change, 2 means a full
     * invalidation, and 0 means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlLocation;
    @NonNull
    public final RecyclerView rvAddressList;
    @NonNull
    public final TextView tvLogin;

    public ActivityQhSelectAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot; slot 0 is the title-bar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Yields 6 slots: 0 is the root, 1 is the included title bar, and 2 to 5 are the views
        // whose ids are listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addressTitle = (QhAddressTitleBarBinding) bindings[1];
        setContainedBinding(this.addressTitle);
        this.etAddressKey = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared, so a later bind(view) on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.rlLocation = (RelativeLayout) bindings[3];
        this.rvAddressList = (RecyclerView) bindings[5];
        this.tvLogin = (TextView) bindings[4];
        setRootTag(root);
        // Narrows the -1 set above to the full-invalidation bit 2 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Propagates so the title bar is also rebound in full, not only the outer layout.
        this.addressTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this layout's own mask is 0, for example after a pass has cleared it
        // while the title bar still has work.
        if (this.addressTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddressTitle((QhAddressTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, the generic change signal, sets bit 1 and is reported as handled; any other
     * id returns false.
     */
    private boolean onChangeAddressTitle(QhAddressTitleBarBinding AddressTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The nested binding runs its own pending bindings within this pass.
        executeBindingsOn(this.addressTitle);
    }

    @NonNull
    public static ActivityQhSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQhSelectAddressBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_select_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQhSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhSelectAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_select_address, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQhSelectAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQhSelectAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying exactly this layout's tag is accepted; a view from another layout,
        // or one whose tag was cleared by an earlier bind, raises RuntimeException.
        if ("layout/activity_qh_select_address_0".equals(view.getTag())) {
            return new ActivityQhSelectAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"qh_address_title_bar"}, new int[]{1}, new int[]{R.layout.qh_address_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_address_key, 2);
        sViewsWithIds.put(com.bl.kdj.app.R.id.rl_location, 3);
        sViewsWithIds.put(com.bl.kdj.app.R.id.tv_login, 4);
        sViewsWithIds.put(R.id.rv_address_list, 5);
    }
}
