/*
 * Base PagerAdapter for banners that can loop and that recycles page views. setData stores a copy
 * of the items and a loop flag; when looping, getCount reports a fixed 1000 pages and each
 * position maps back to an item by modulo. destroyItem pushes removed views onto a weakly held
 * stack, and instantiateItem pops one back or asks the subclass for a new view before binding it,
 * so subclasses implement only onCreateView and onBindView.
 */
package com.bl.lib.banner;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class MultPagerAdapter<T, V extends View> extends PagerAdapter {

    /**
     * Page count reported while looping, so positions far from either end stay available for
     * swiping.
     */
    private static final int MaxSize = 1000;

    /**
     * Stack of detached page views, held weakly so unused ones can still be collected.
     */
    private LinkedList<WeakReference<View>> mViews = new LinkedList<>();
    private List<T> datas = new ArrayList<>();
    private boolean isLoop;

    public void setData(List<T> datas) {
        // Loops automatically only when there are at least two items.
        setData(datas, null != datas && datas.size() > 1);
    }

    public void clear() {
        datas.clear();
        isLoop = false;
        notifyDataSetChanged();
        mViews.clear();
    }

    public void setData(List<T> datas, boolean isLoop) {
        this.isLoop = isLoop;
        this.datas.clear();
        if (null != datas) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public int getDataSize() {
        return null == datas ? 0 : datas.size();
    }

    public T getItem(int position) {
        // Position is converted to a data index, e.g. with 3 items position 7 gives item 1.
        return datas.get(getItemIndex(position));
    }

    public int getItemIndex(int position) {
        return null != datas ? position % datas.size() : position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // No loop returns the real item count; with looping it always returns MaxSize whatever the
        // size.
        return null != datas ? (isLoop ? MaxSize : datas.size()) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        V view = (V) get();
        // Reuses a recycled view when one survives, otherwise creates a fresh one.
        if (null == view) view = onCreateView(container);

        onBindView(view, getItem(position), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The view is recycled before removal so the next instantiateItem can pick it up.
        put(view);
        container.removeView(view);
    }

    private void put(View view) {
        mViews.addLast(new WeakReference<View>(view));
    }

    /**
     * Pops from the end until a live view is found; returns null when the stack is empty or every
     * reference has been cleared.
     */
    private View get() {
        View result = null;
        if (0 < mViews.size()) {
            do {
                if (mViews.isEmpty()) break;
                WeakReference<View> view = mViews.removeLast();
                result = view.get();
            } while (null == result);
        }
        return result;
    }

    protected abstract void onBindView(V view, T data, int position);

    @NonNull
    protected abstract V onCreateView(ViewGroup root);
}
