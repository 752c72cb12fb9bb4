/*
 * Binds a QhResourceBean to the two description text views of the qh_favourable_title_bar layout,
 * picdesc1 and picdesc2. setResourceBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 for a full refresh. executeBindings reads getPicDesc1
 * and getPicDesc2, writes each string into its view, and hides a view with GONE when
 * StringUtils.isEmpty is true for its string, otherwise making it VISIBLE. The return button,
 * title and search frame are only looked up by id for callers to handle.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;

import com.bl.kdj.app.R;
import com.bl.sdk.utils.StringUtils;

public class QhFavourableTitleBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 5; slots 0 to 2 are the root, picdesc1 and picdesc2, which the
        // constructor reads by position and whose tags it clears. The title id comes from a
        // different R class.
        sViewsWithIds.put(R.id.iv_favourable_return, 3);
        sViewsWithIds.put(com.bl.sdk.R.id.title, 4);
        sViewsWithIds.put(R.id.search_img, 5);
    }

    @NonNull
    public final ImageView ivFavourableReturn;
    /**
     * The root RelativeLayout from slot 0, made public here under the name layout.
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView picdesc1;
    @NonNull
    public final TextView picdesc2;
    @NonNull
    public final FrameLayout searchImg;
    @NonNull
    public final TextView title;
    // variables
    private QhResourceBean mResourceBean;
    // runtime
    private long mDirtyFlags = -1L;

    public QhFavourableTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers indices 0 to 5: the root, two description views, the return button,
        // the title and the search frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivFavourableReturn = (ImageView) bindings[3];
        this.layout = (RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.picdesc1 = (TextView) bindings[1];
        this.picdesc1.setTag(null);
        this.picdesc2 = (TextView) bindings[2];
        this.picdesc2.setTag(null);
        this.searchImg = (FrameLayout) bindings[5];
        this.title = (TextView) bindings[4];
        setRootTag(root);
        // The first scheduled pass runs with no bean set, so both views receive null strings and
        // get the visibility that isEmpty(null) selects.
        invalidateAll();
    }

    public static QhFavourableTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QhFavourableTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for this layout id.
        return (QhFavourableTitleBarBinding) DataBindingUtil.inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_favourable_title_bar, root, attachToRoot, bindingComponent);
    }

    public static QhFavourableTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QhFavourableTitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates detached and then routes through bind so the tag check applies.
        return bind(inflater.inflate(cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_favourable_title_bar, null, false), bindingComponent);
    }

    public static QhFavourableTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QhFavourableTitleBarBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is mapped.
        if (!"layout/qh_favourable_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QhFavourableTitleBarBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces both views to be rewritten; it is tested together with 0x1 through
            // the mask 0x3.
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
        // Only id 44 is accepted; a non-null value of another type makes the cast throw
        // ClassCastException.
        switch (variableId) {
            case 44:
                setResourceBean((QhResourceBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setResourceBean(@Nullable QhResourceBean ResourceBean) {
        // The bean is not observed, so later changes to its fields show only after another
        // setResourceBean or invalidateAll raises a dirty bit.
        this.mResourceBean = ResourceBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Nullable
    public QhResourceBean getResourceBean() {
        return mResourceBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were requested from super, so field changes never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together so a setter racing with this pass raises new
            // bits for another pass.
            mDirtyFlags = 0;
        }
        String picDesc2 = null;
        String picDesc1 = null;
        int picdesc10 = 0;
        int picdesc21 = 0;
        // The bean is read once into a local so both strings in this pass come from the same
        // object.
        QhResourceBean resourceBean = mResourceBean;
        boolean picdesc1Empty = false;
        boolean picdesc2Empty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean both strings stay null, and that null is what isEmpty and setText
            // receive.
            if (resourceBean != null) {
                // read resourceBean.picDesc1
                picDesc1 = resourceBean.getPicDesc1();
                // read resourceBean.picDesc2
                picDesc2 = resourceBean.getPicDesc2();
            }


            picdesc1Empty = StringUtils.isEmpty(picDesc1);
            picdesc2Empty = StringUtils.isEmpty(picDesc2);
            if ((dirtyFlags & 0x3L) != 0) {
                if (picdesc1Empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (picdesc2Empty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Example: if isEmpty is true for picDesc1 and false for picDesc2, picdesc1 becomes
            // GONE and picdesc2 VISIBLE.
            picdesc10 = picdesc1Empty ? View.GONE : View.VISIBLE;
            picdesc21 = picdesc2Empty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text is written even when its view is about to be hidden, so showing it later
            // needs no rebind to fill it.
            TextViewBindingAdapter.setText(this.picdesc1, picDesc1);
            this.picdesc1.setVisibility(picdesc10);
            TextViewBindingAdapter.setText(this.picdesc2, picDesc2);
            this.picdesc2.setVisibility(picdesc21);
        }
    }
}
