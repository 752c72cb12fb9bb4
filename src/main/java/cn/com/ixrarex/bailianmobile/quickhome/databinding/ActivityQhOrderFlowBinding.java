/*
 * Connects the order-flow layout to a QhOrderFlowVM by copying the model's order number, post
 * company and post number strings into three TextViews. Setting the view model, or a change to any
 * of its three ObservableFields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits and refreshes only the TextViews whose bits are set,
 * re-registering listeners on the fields as it goes. The static inflate and bind methods build an
 * instance from the layout, and bind rejects a root view whose tag does not name this layout.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhOrderFlowVM;

public class ActivityQhOrderFlowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array from mapBindings. Slots 0 to 3, the root and the
     * three bound TextViews, have no entry here because they are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ListView flowContent;
    public final TextView orderNumberCopy;
    public final RelativeLayout orderTitle;
    private final TextView orderNoView;
    private final TextView postComView;
    private final TextView postNumView;
    private final LinearLayout rootLayout;
    public final ImageButton titleBack;
    public final TextView tvTitleName;
    /**
     * Bits are 1 for postNum changed, 2 for postCom, 4 for orderNo, 8 for a new view model and 16
     * for a full refresh. It starts at -1, so every bit is set until invalidateAll narrows it to
     * 16.
     */
    private long mDirtyFlags;
    private QhOrderFlowVM mVm;

    public ActivityQhOrderFlowBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves three observable registrations, indexed 0 to 2 as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // 9 is the number of view slots, indexes 0 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flowContent = (ListView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoView = (TextView) bindings[1];
        this.orderNoView.setTag(null);
        this.postComView = (TextView) bindings[2];
        this.postComView.setTag(null);
        this.postNumView = (TextView) bindings[3];
        this.postNumView.setTag(null);
        this.orderNumberCopy = (TextView) bindings[7];
        this.orderTitle = (RelativeLayout) bindings[4];
        this.titleBack = (ImageButton) bindings[5];
        this.tvTitleName = (TextView) bindings[6];
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first full pass; the view model is still null here, so all three TextViews get
        // null text.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_title, 4);
        sViewsWithIds.put(R.id.title_back, 5);
        sViewsWithIds.put(R.id.tv_title_name, 6);
        sViewsWithIds.put(R.id.order_number_copy, 7);
        sViewsWithIds.put(R.id.flow_content, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone matches every mask in executeBindings (25, 26 and 28), so all three fields
            // are re-read and re-registered.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 54 is the variable id this binding uses for its view model. Any other id returns false,
        // so the caller knows the value was not applied.
        switch (variableId) {
            case 54:
                setVm((QhOrderFlowVM) variable);
                return true;
            default:
                return false;
        }
    }

    public void setVm(QhOrderFlowVM vm) {
        // The field is written outside the lock. Bit 8, set next, is what makes the following pass
        // re-read all three fields from the new model.
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public QhOrderFlowVM getVm() {
        return this.mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index given to updateRegistration: 0 for postNum, 1 for
        // postCom and 2 for orderNo.
        switch (localFieldId) {
            case 0:
                return onChangeVmPostNum((ObservableField) object, fieldId);
            case 1:
                return onChangeVmPostCom((ObservableField) object, fieldId);
            case 2:
                return onChangeVmOrderNo((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVmPostNum(ObservableField<String> VmPostNum, int fieldId) {
        // fieldId 0 means the whole field changed, which is what an ObservableField reports when
        // it is set; any other id is ignored and returns false.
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

    private boolean onChangeVmPostCom(ObservableField<String> VmPostCom, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeVmOrderNo(ObservableField<String> VmOrderNo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String vmPostNumGet;
        String vmPostComGet;
        String vmOrderNoGet = null;
        String postNumText = null;
        String postComText = null;
        ObservableField<String> vmPostNum = null;
        ObservableField<String> vmPostCom = null;
        ObservableField<String> vmOrderNo = null;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being written sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QhOrderFlowVM vm = this.mVm;
        // 31 is the union of all five bits.
        if ((dirtyFlags & 31) != 0) {
            // 25 is 16|8|1, so postNum is refreshed on a full refresh, a new model or a postNum
            // change. For example, if only postCom changed, dirtyFlags is 2: 2&25 and 2&28 are 0
            // and 2&26 is 2, so only the postCom branch runs.
            if ((dirtyFlags & 25) != 0) {
                if (vm != null) {
                    vmPostNum = vm.postNum;
                }
                // Points registration 0 at the current field, or at nothing when the model is
                // null, so later sets reach onFieldChange. A null model or field leaves the text
                // null.
                updateRegistration(0, vmPostNum);
                if (vmPostNum != null) {
                    vmPostNumGet = vmPostNum.get();
                } else {
                    vmPostNumGet = null;
                }
                postNumText = vmPostNumGet;
            }
            if ((dirtyFlags & 26) != 0) {
                if (vm != null) {
                    vmPostCom = vm.postCom;
                }
                updateRegistration(1, vmPostCom);
                if (vmPostCom != null) {
                    vmPostComGet = vmPostCom.get();
                } else {
                    vmPostComGet = null;
                }
                postComText = vmPostComGet;
            }
            if ((28 & dirtyFlags) != 0) {
                if (vm != null) {
                    vmOrderNo = vm.orderNo;
                }
                updateRegistration(2, vmOrderNo);
                if (vmOrderNo != null) {
                    vmOrderNoGet = vmOrderNo.get();
                } else {
                    vmOrderNoGet = null;
                }
            }
        }
        // Views are written only after all values are read, each under the same mask as its read,
        // so a TextView changes only when its value was recomputed.
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.orderNoView, vmOrderNoGet);
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.postComView, postComText);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.postNumView, postNumText);
        }
    }

    public static ActivityQhOrderFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhOrderFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource comes from the app module's R, while the view ids come from this
        // package's R.
        return (ActivityQhOrderFlowBinding) DataBindingUtil.inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_order_flow, root, attachToRoot, bindingComponent);
    }

    public static ActivityQhOrderFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhOrderFlowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_order_flow, null, false), bindingComponent);
    }

    public static ActivityQhOrderFlowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhOrderFlowBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other tag, including null, throws.
        if ("layout/activity_qh_order_flow_0".equals(view.getTag())) {
            return new ActivityQhOrderFlowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
