/*
 * Holds direct references to the views of an address list screen that has no bound variables. The
 * constructor finds the six id-listed views plus the root in one pass, and callers then use the
 * public fields directly. Because no data is bound, setVariable and onFieldChange always return
 * false and executeBindings only clears the dirty bit. The static inflate and bind methods build
 * instances after checking the root tag.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class ActivityQhAddressListBinding extends ViewDataBinding {
	
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, found through its layout tag; slots 1 to 6 are found by the ids listed
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fresh_title, 1);
        sViewsWithIds.put(com.bl.kdj.app.R.id.btn_title_left, 2);
        sViewsWithIds.put(R.id.center_txt, 3);
        sViewsWithIds.put(com.bl.kdj.app.R.id.line, 4);
        sViewsWithIds.put(com.bl.kdj.app.R.id.add_new_address, 5);
        sViewsWithIds.put(R.id.address_list_content, 6);
    }
    // views
    public final TextView addNewAddress;
    public final ListView addressListContent;
    public final ImageButton btnTitleLeft;
    public final TextView centerTxt;
    public final RelativeLayout freshTitle;
    public final View line;
    private final RelativeLayout rootLayout;

    public ActivityQhAddressListBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means this binding keeps no listener slots, because it observes nothing.
        super(bindingComponent, root, 0);
        // The 7 gives the array size for slots 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addNewAddress = (TextView) bindings[5];
        this.addressListContent = (ListView) bindings[6];
        this.btnTitleLeft = (ImageButton) bindings[2];
        this.centerTxt = (TextView) bindings[3];
        this.freshTitle = (RelativeLayout) bindings[1];
        this.line = (View) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root is cleared, because it is the only view found by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private long mDirtyFlags = -1;
    
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 is the only bit, so a pass scheduled here just resets it to zero.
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
		// No variable belongs to this layout, so every id is refused.
		return false;
	}
	

    

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock is all a pass does; after it, hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    

	public static ActivityQhAddressListBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhAddressListBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the list layout and builds the binding; attachToRoot decides
		// whether root gets the view.
		return DataBindingUtil.<ActivityQhAddressListBinding>inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_address_list,
				root, attachToRoot, bindingComponent);
	}

	public static ActivityQhAddressListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhAddressListBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates without a parent and then passes the result through bind, so the tag check
		// still applies.
		return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_address_list, null, false), bindingComponent);
	}

	public static ActivityQhAddressListBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhAddressListBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only the root of this list layout has this tag; any other view throws RuntimeException
		// naming the tag it found.
		if (!"layout/activity_qh_address_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityQhAddressListBinding(bindingComponent, view);
	}
}
