/*
 * Holds direct references to the views of the search layout, such as the input field and the
 * history and hot-search word views, for the host screen to drive in its own code. No variables or
 * observables are declared, so setVariable and onFieldChange always return false and
 * executeBindings only clears the dirty flag. Instances come from the static inflate and bind
 * methods, and bind refuses a view whose tag does not name this layout.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.view.QhWordWrapView;

import com.bl.kdj.app.R;

public class ActivityQhSearchBinding
        extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots for mapBindings. Slot 0, the root LinearLayout, has no entry because it is
     * found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();



    public final TextView cancel;




    public final FrameLayout clearHistory;




    public final QhWordWrapView history;




    public final QhWordWrapView hotSearch;




    public final RelativeLayout hotSearchLayout;




    public final ImageView imgHotSearch;




    public final ImageView imgSearch;








    private final LinearLayout rootLayout;

    public final TextView noHistory;

    public final FrameLayout textNull;

    public final EditText tvSearch;




    static {
        // Ids mix the imported R of the app module with this package's R. An id missing from the
        // layout leaves its field null.
        sViewsWithIds.put(R.id.tv_search, 1);
        sViewsWithIds.put(R.id.text_null, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.img_search, 4);
        sViewsWithIds.put(R.id.clear_history, 5);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.no_history, 6);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.history, 7);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.hot_search_layout, 8);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.img_hot_search, 9);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.hot_search, 10);
    }


    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;



    public ActivityQhSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable registrations, since nothing is observed.
        super(bindingComponent, root, 0);
        // 11 slots, with the root at 0 and the ten mapped views at 1 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);


        this.cancel = (TextView) bindings[3];


        this.clearHistory = (FrameLayout) bindings[5];


        this.history = (QhWordWrapView) bindings[7];


        this.hotSearch = (QhWordWrapView) bindings[10];


        this.hotSearchLayout = (RelativeLayout) bindings[8];


        this.imgHotSearch = (ImageView) bindings[9];


        this.imgSearch = (ImageView) bindings[4];


        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);


        this.noHistory = (TextView) bindings[6];


        this.textNull = (FrameLayout) bindings[2];


        this.tvSearch = (EditText) bindings[1];


        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);

        invalidateAll();

    }


    public void invalidateAll() {
        synchronized (this) {
            // The single flag makes hasPendingBindings true; the first executeBindings clears it
            // without touching any view.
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
     * No variable ids are handled; every call returns false.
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


    protected void executeBindings() {

        // A pass only resets the flag to 0.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;

        }

    }


    public static ActivityQhSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityQhSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQhSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qh_search, root, attachToRoot, bindingComponent);
    }


    public static ActivityQhSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates without a parent, then goes through bind, which checks the tag.
     */
    public static ActivityQhSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_qh_search, null, false), bindingComponent);
    }


    public static ActivityQhSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ActivityQhSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, including null, throws.
        if ("layout/activity_qh_search_0".equals(view.getTag())) {
            return new ActivityQhSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
