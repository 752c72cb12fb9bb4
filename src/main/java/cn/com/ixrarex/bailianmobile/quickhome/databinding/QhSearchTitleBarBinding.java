/*
 * Binds a String key to the search title bar layout, which holds a LinearLayout root, a TextView
 * that shows the key, and an ImageView exposed as a public field for callers to use directly.
 * setKey stores the string, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under a lock and writes the key into tvSearch. The inflate and bind factories
 * build instances from the qh_search_title_bar resource, or from a view whose root tag matches it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bl.kdj.app.R;

public class QhSearchTitleBarBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the iv_search_return id to slot 2, so mapBindings finds the image view by its id
        // rather than by a tag; it has no binding expression, and its tag is never cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_return, 2);
    }
    // views
    public final android.widget.ImageView ivSearchReturn;
    public final android.widget.LinearLayout layout;
    public final android.widget.TextView tvSearch;
    // variables
    private java.lang.String mKey;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QhSearchTitleBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, 1 is the search text view and 2 is the return image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivSearchReturn = (android.widget.ImageView) bindings[2];
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.tvSearch = (android.widget.TextView) bindings[1];
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Schedules the first bind so that tvSearch is written even before any key is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone passes the 0x3 mask, so the first bind writes the key even if
                // setKey is never called; in that case tvSearch gets null text.
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts only id 26, the one that setKey notifies; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                case 26 :
                    setKey((java.lang.String) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setKey(java.lang.String Key) {
        this.mKey = Key;
        synchronized(this) {
            // The OR keeps a pending invalidate bit set, so an early setKey does not cancel the
            // first full bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public java.lang.String getKey() {
        return mKey;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The key is a plain String and nothing is observed, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setKey made during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String key = mKey;

        // Either the key bit or the invalidate bit rewrites the text; for example, flags 0x1 & 0x3
        // = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearch, key);
        }
    }

    public static QhSearchTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QhSearchTitleBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (QhSearchTitleBarBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_search_title_bar, root, attachToRoot, bindingComponent);
    }

    public static QhSearchTitleBarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QhSearchTitleBarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then checks that the root carries the expected layout
        // tag.
        return bind(inflater.inflate(cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_search_title_bar, null, false), bindingComponent);
    }

    public static QhSearchTitleBarBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static QhSearchTitleBarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the found tag unless the root carries this layout's tag.
        if (!"layout/qh_search_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QhSearchTitleBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): key
        flag 1 (0x2L): null
    flag mapping end*/
}
