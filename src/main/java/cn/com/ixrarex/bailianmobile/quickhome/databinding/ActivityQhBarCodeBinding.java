/*
 * Holds direct references to the views of a screen with two image views and two text views, which
 * bind no data. The constructor resolves seven id-listed views and the tagged root from one
 * mapBindings pass, then marks one dirty bit. Because no variables exist, setVariable and
 * onFieldChange return false and executeBindings does nothing but clear that bit. The inflate
 * overloads end in DataBindingUtil or bind, and bind checks the root tag first.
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

public class ActivityQhBarCodeBinding extends ViewDataBinding {
	
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from these ids; slot 0, the root, is found through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_title, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.img_qr_code, 4);
        sViewsWithIds.put(R.id.bar_code_1, 5);
        sViewsWithIds.put(R.id.img_one_code, 6);
        sViewsWithIds.put(R.id.bar_code_2, 7);
    }
    // views
    public final TextView barCode1;
    public final TextView barCode2;
    public final ImageView imgOneCode;
    public final ImageView imgQrCode;
    private final LinearLayout rootLayout;
    public final RelativeLayout orderTitle;
    public final ImageButton titleBack;
    public final TextView tvTitleName;

    public ActivityQhBarCodeBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable is watched.
        super(bindingComponent, root, 0);
        // The 8 sizes the array for slots 0 to 7; each cast below relies on the layout putting
        // that view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.barCode1 = (TextView) bindings[5];
        this.barCode2 = (TextView) bindings[7];
        this.imgOneCode = (ImageView) bindings[6];
        this.imgQrCode = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the tag-found root has its tag cleared.
        this.rootLayout.setTag(null);
        this.orderTitle = (RelativeLayout) bindings[1];
        this.titleBack = (ImageButton) bindings[2];
        this.tvTitleName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the single bit this class uses, and it marks that a refresh is due.
			mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
		// No variable is declared for this layout, so any id gets false.
		return false;
	}
	

    

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observables are registered, so any change report is ignored.
		return false;
	}

	@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A pass takes and clears the bit under the lock and writes nothing to any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    

	public static ActivityQhBarCodeBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhBarCodeBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates this layout and builds the binding, adding the view to root
		// when attachToRoot is true.
		return DataBindingUtil.<ActivityQhBarCodeBinding>inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_bar_code,
				root, attachToRoot, bindingComponent);
	}

	public static ActivityQhBarCodeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhBarCodeBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent and hands the view to bind for the tag check.
		return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_bar_code, null, false), bindingComponent);
	}

	public static ActivityQhBarCodeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhBarCodeBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// The root of this layout is the only view carrying this tag; anything else throws
		// RuntimeException, including a view whose tag is null.
		if (!"layout/activity_qh_bar_code_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityQhBarCodeBinding(bindingComponent, view);
	}
}
