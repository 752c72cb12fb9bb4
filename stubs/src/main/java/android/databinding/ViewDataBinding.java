// Stand-in for the Android data-binding runtime (com.android.databinding:library): ViewDataBinding,
// the base class of the generated *Binding classes.
package android.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Holds a layout's views (found by mapBindings from the "layout/..." and "binding_n" tags, the
 * ids and the includes), listens to the observables registered through updateRegistration and
 * runs the subclass's executeBindings on the main thread when something changed.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final int BINDING_NUMBER_START = BINDING_TAG_PREFIX.length();
    /** The view tag key under which a root view keeps its binding. */
    private static final int BINDING_TAG_KEY = com.bl.kdj.app.R.id.dataBinding;

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                mPendingRebind = false;
            }
            // Bindings wait until the root is in a window, as the real runtime does.
            if (Build.VERSION.SDK_INT >= 19 && !mRoot.isAttachedToWindow()) {
                mRoot.removeOnAttachStateChangeListener(mReattachListener);
                mRoot.addOnAttachStateChangeListener(mReattachListener);
                return;
            }
            executePendingBindings();
        }
    };

    private final View.OnAttachStateChangeListener mReattachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            mRebindRunnable.run();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        mRoot = root;
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    public View getRoot() {
        return mRoot;
    }

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True when some expression still has to be evaluated. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with this BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Called when the observable registered under localFieldId reports a change of fieldId. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Evaluates the dirty expressions and sets the views. */
    protected abstract void executeBindings();

    /** Runs pending bindings now, on the calling (UI) thread. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        // Unlike the library, this stub consults no OnRebindCallback listeners. In the library,
        // those callbacks can halt a rebind or be told that it ran.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules executePendingBindings on the main thread (through the outermost binding). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This stub always posts through a main-looper Handler. On API 16 and up, the library
        // schedules the rebind with a Choreographer frame callback, so here bindings run on the
        // next looper turn rather than on the next frame.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** An included layout's binding: its rebinds go through this binding. */
    protected void setContainedBinding(ViewDataBinding containedBinding) {
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
    }

    /**
     * Listens to observable under localFieldId (null stops listening). Returns true when the
     * registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) {
            registerTo(localFieldId, observable);
            return true;
        }
        if (listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        registerTo(localFieldId, observable);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            mLocalFieldObservers[localFieldId] = null;
            return listener.unregister();
        }
        return false;
    }

    private void registerTo(int localFieldId, Observable observable) {
        WeakListener listener = new WeakListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Reaches the binding weakly, so an observable that outlives a view does not keep it. */
    private static class WeakListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        WeakListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        boolean unregister() {
            target.removeOnPropertyChangedCallback(this);
            return true;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                unregister();
                return;
            }
            if (sender == target) {
                b.handleFieldChange(localFieldId, sender, propertyId);
            }
        }
    }

    static ViewDataBinding getBinding(View v) {
        if (v != null) {
            Object tag = v.getTag(BINDING_TAG_KEY);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        Context context = view.getContext();
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // This stub always calls Context.getDrawable, which exists only from API 21. Below API 21,
        // the library uses Resources.getDrawable instead.
        return view.getContext().getDrawable(resourceId);
    }

    protected static <T> T getFromArray(T[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return null;
        }
        return arr[index];
    }

    /**
     * Finds the views of a layout: slot n of the result holds the root ("layout/<name>_n"), each
     * view tagged "binding_n", each view whose id viewsWithIds maps to n, and each include's
     * binding at the slot includes gives it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        final String tag = (objTag instanceof String) ? (String) objTag : null;
        final int indexInIncludes;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                final int index = parseTagInt(tag, underscoreIndex + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            } else {
                indexInIncludes = -1;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            final int tagIndex = parseTagInt(tag, BINDING_NUMBER_START);
            if (bindings[tagIndex] == null) {
                bindings[tagIndex] = view;
            }
            isBound = true;
            indexInIncludes = includes == null ? -1 : tagIndex;
        } else {
            indexInIncludes = -1;
        }
        if (!isBound) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                final int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int minInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean isInclude = false;
                if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        // This stub binds only the single child that carries the tag. When an
                        // included layout's root is a merge and it adds several sibling views, the
                        // library binds all of those siblings together and skips past them.
                        int includeIndex = findIncludeIndex(childTag, minInclude, includes, indexInIncludes);
                        if (includeIndex >= 0) {
                            isInclude = true;
                            minInclude = includeIndex + 1;
                            final int index = includes.indexes[indexInIncludes][includeIndex];
                            final int layoutId = includes.layoutIds[indexInIncludes][includeIndex];
                            bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                        }
                    }
                }
                if (!isInclude) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    private static int findIncludeIndex(String tag, int minInclude, IncludedLayouts included, int includedIndex) {
        final int slashIndex = tag.indexOf('/');
        final CharSequence layoutName = tag.subSequence(slashIndex + 1, tag.length() - 2);
        final String[] layouts = included.layouts[includedIndex];
        if (layouts == null) {
            return -1;
        }
        for (int i = minInclude; i < layouts.length; i++) {
            if (TextUtils.equals(layoutName, layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumeric(String tag, int start) {
        int length = tag.length();
        if (length == start) {
            return false;
        }
        for (int i = start; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** The layouts included by a binding's views: per slot, their names, slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
