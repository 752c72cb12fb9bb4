/*
 * Binds an address editing screen to a QhModifyAddressInfo model. The constructor collects the 19
 * views of the inflated tree into fields and calls invalidateAll to schedule a first full pass.
 * After that, setData and the five observable properties of the model (isModify, name, area, tel,
 * info) each set their own bit in mDirtyFlags. executeBindings takes those bits, re-reads only the
 * matching properties, moves its listeners onto them, and writes text into four views and
 * visibility into deleteAddress. The static inflate and bind methods are the ways to build an
 * instance, and bind refuses any view that is not this layout's root.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhModifyAddressInfo;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhSwitchButton;
import cn.com.ixrarex.bailianmobile.quickhome.view.address.QhAddressView;

public class ActivityQhAddressBinding extends ViewDataBinding {
	
    /**
     * No included layouts exist, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 5 are not listed here because those
     * views carry binding expressions and are found through their layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modify_layout_main, 6);
        sViewsWithIds.put(com.bl.kdj.app.R.id.back, 7);
        sViewsWithIds.put(com.bl.sdk.R.id.title, 8);
        sViewsWithIds.put(R.id.addressee, 9);
        sViewsWithIds.put(R.id.first_divider, 10);
        sViewsWithIds.put(R.id.sec_divider, 11);
        sViewsWithIds.put(R.id.thrid_divider, 12);
        sViewsWithIds.put(R.id.four_divider, 13);
        sViewsWithIds.put(R.id.textView1, 14);
        sViewsWithIds.put(R.id.switch_btn, 15);
        sViewsWithIds.put(com.bl.kdj.app.R.id.sure_in_address, 16);
        sViewsWithIds.put(com.bl.kdj.app.R.id.address_select_area, 17);
        sViewsWithIds.put(R.id.address_view_pp, 18);
    }
    // views
    public final EditText addressInfo;
    public final RelativeLayout addressSelectArea;
    public final QhAddressView addressViewPp;
    public final TextView addressee;
    public final EditText addresseeName;
    public final EditText addresseeTel;
    public final ImageButton back;
    public final TextView deleteAddress;
    public final View firstDivider;
    public final View fourDivider;
    private final LinearLayout rootLayout;
    public final RelativeLayout modifyLayoutMain;
    public final View secDivider;
    public final TextView selectAddressArea;
    public final Button sureInAddress;
    public final QhSwitchButton switchBtn;
    public final TextView textView1;
    public final View thridDivider;
    public final TextView title;
    // variables
    private QhModifyAddressInfo mData;

    public ActivityQhAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 reserves listener slots for observables, matching localFieldId 0 to 4 in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 5);
        // The 19 is the array size, covering slots 0 to 18; each cast below must match the view
        // type the layout puts in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addressInfo = (EditText) bindings[5];
        // Only the views that were found by tag (slots 0 to 5) have their tag cleared, leaving the
        // tag free once lookup is done.
        this.addressInfo.setTag(null);
        this.addressSelectArea = (RelativeLayout) bindings[17];
        this.addressViewPp = (QhAddressView) bindings[18];
        this.addressee = (TextView) bindings[9];
        this.addresseeName = (EditText) bindings[2];
        this.addresseeName.setTag(null);
        this.addresseeTel = (EditText) bindings[3];
        this.addresseeTel.setTag(null);
        this.back = (ImageButton) bindings[7];
        this.deleteAddress = (TextView) bindings[1];
        this.deleteAddress.setTag(null);
        this.firstDivider = (View) bindings[10];
        this.fourDivider = (View) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modifyLayoutMain = (RelativeLayout) bindings[6];
        this.secDivider = (View) bindings[11];
        this.selectAddressArea = (TextView) bindings[4];
        this.selectAddressArea.setTag(null);
        this.sureInAddress = (Button) bindings[16];
        this.switchBtn = (QhSwitchButton) bindings[15];
        this.textView1 = (TextView) bindings[14];
        this.thridDivider = (View) bindings[12];
        this.title = (TextView) bindings[8];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }
    
    /**
     * The value -1 marks every bit dirty, but the constructor's invalidateAll replaces it with
     * 0x40 before any pass runs.
     */
    private long mDirtyFlags = -1;
    
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x40 is part of every section mask in executeBindings (0x61, 0x62, 0x64, 0x68,
			// 0x70), so the next pass re-reads every property and rewrites every bound view.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reports true while any bit is waiting, whether it came from invalidateAll, setData
			// or a property change.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
    public boolean setVariable(int variableId, Object variable) {
		// Only id 14, the same id setData announces, is accepted; any other id returns false so
		// the caller knows the variable doesn't belong to this layout.
		boolean variableSet = true;
		switch (variableId) 
		{
			case 14 :
				setData((QhModifyAddressInfo) variable);
				break;
			default :
				variableSet = false;
				break;
		}    
		return variableSet;
	}
	

	/**
	 * Sets bit 0x20, which every section mask contains, so all five properties are re-read from
	 * the new object and listeners move to its observables. Null is accepted: all reads then give
	 * null or false, the texts are set to null and deleteAddress becomes INVISIBLE.
	 */
	public void setData(QhModifyAddressInfo Data) {
		this.mData = Data;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}
    public QhModifyAddressInfo getData() {
        return  mData;
    }

    


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
		        return onChangeDataIsModify((ObservableBoolean) object, fieldId);
			case 1 :
		        return onChangeDataName((ObservableField<String>) object, fieldId);
			case 2 :
		        return onChangeDataArea((ObservableField<String>) object, fieldId);
			case 3 :
		        return onChangeDataTel((ObservableField<String>) object, fieldId);
			case 4 :
		        return onChangeDataInfo((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0, the id an ObservableBoolean or ObservableField sends on set, marks bit 0x1.
	 * Any other id is ignored and returns false.
	 */
	private boolean onChangeDataIsModify(ObservableBoolean DataIsModify, int fieldId) {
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
	private boolean onChangeDataName(ObservableField<String> DataName, int fieldId) {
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
	private boolean onChangeDataArea(ObservableField<String> DataArea, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeDataTel(ObservableField<String> DataTel, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeDataInfo(ObservableField<String> DataInfo, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoGet = null;
        android.databinding.ObservableBoolean dataIsModify = null;
        java.lang.String dataNameGet = null;
        int dataIsModifyViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataAreaGet = null;
        android.databinding.ObservableField<java.lang.String> dataName = null;
        java.lang.String dataTelGet = null;
        boolean dataIsModifyGet = false;
        cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhModifyAddressInfo data = mData;
        android.databinding.ObservableField<java.lang.String> dataTel = null;
        android.databinding.ObservableField<java.lang.String> dataInfo = null;
        android.databinding.ObservableField<java.lang.String> dataArea = null;

        // 0x7f covers bits 0 to 6. If none of them is set, no property is read, and the view
        // writes below are skipped as well because their masks fall inside it.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 matches a change to isModify, a new data object, or a full refresh. For
            // example, if only name changes the flags are 0x2, so only the 0x62 section runs and
            // only addresseeName is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (data != null) {
                        // read data.isModify
                        dataIsModify = data.isModify;
                    }
                    // This runs even when dataIsModify is null, so a missing model or field
                    // removes the old listener from slot 0 instead of leaving it attached to a
                    // stale object.
                    updateRegistration(0, dataIsModify);


                    if (dataIsModify != null) {
                        // read data.isModify.get()
                        dataIsModifyGet = dataIsModify.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    // Bits 0x100 and 0x80 are set only on the local copy, recording which branch
                    // of the visibility choice was taken; mDirtyFlags is not touched.
                    if(dataIsModifyGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read data.isModify.get() ? View.VISIBLE : View.INVISIBLE
                    dataIsModifyViewVISIBLEViewINVISIBLE = ((dataIsModifyGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (data != null) {
                        // read data.name
                        dataName = data.name;
                    }
                    // Re-registering slot 1 each time name is re-read makes later name changes
                    // call onChangeDataName with bit 0x2.
                    updateRegistration(1, dataName);


                    if (dataName != null) {
                        // read data.name.get()
                        dataNameGet = dataName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (data != null) {
                        // read data.area
                        dataArea = data.area;
                    }
                    updateRegistration(2, dataArea);


                    if (dataArea != null) {
                        // read data.area.get()
                        dataAreaGet = dataArea.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (data != null) {
                        // read data.tel
                        dataTel = data.tel;
                    }
                    updateRegistration(3, dataTel);


                    if (dataTel != null) {
                        // read data.tel.get()
                        dataTelGet = dataTel.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (data != null) {
                        // read data.info
                        dataInfo = data.info;
                    }
                    updateRegistration(4, dataInfo);


                    if (dataInfo != null) {
                        // read data.info.get()
                        dataInfoGet = dataInfo.get();
                    }
            }
        }
        // Views are written only after every read is done, and each uses the same mask as its
        // read. A local that was not read in this pass is therefore never written.
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // is already shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressInfo, dataInfoGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addresseeName, dataNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addresseeTel, dataTelGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // INVISIBLE keeps the delete view's space in the layout; it becomes VISIBLE only when
            // isModify holds true.
            this.deleteAddress.setVisibility(dataIsModifyViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectAddressArea, dataAreaGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.isModify
        flag 1 (0x2L): data.name
        flag 2 (0x4L): data.area
        flag 3 (0x8L): data.tel
        flag 4 (0x10L): data.info
        flag 5 (0x20L): data
        flag 6 (0x40L): null
        flag 7 (0x80L): data.isModify.get() ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): data.isModify.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
    

	public static ActivityQhAddressBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhAddressBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout and builds the binding through bind; with
		// attachToRoot true the view is also added to root.
		return DataBindingUtil.<ActivityQhAddressBinding>inflate(inflater, com.bl.kdj.app.R.layout.activity_qh_address,
				root, attachToRoot, bindingComponent);
	}

	public static ActivityQhAddressBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhAddressBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent, so no parent layout params apply; the result then goes through
		// the same tag check as bind.
		return bind(inflater.inflate(com.bl.kdj.app.R.layout.activity_qh_address, null, false), bindingComponent);
	}

	public static ActivityQhAddressBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityQhAddressBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// The root of this layout carries this tag. Any other view, including one with a null tag,
		// throws RuntimeException here instead of failing later on a cast in the constructor.
		if (!"layout/activity_qh_address_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityQhAddressBinding(bindingComponent, view);
	}
}
