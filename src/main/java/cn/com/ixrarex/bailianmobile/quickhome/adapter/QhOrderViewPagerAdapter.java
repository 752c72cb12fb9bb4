/*
 * Feeds a ViewPager a fixed list of views built elsewhere, and each page's key object is the view
 * itself, so isViewFromObject compares by identity.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the order screen, one ready-made view per page.
 */
public class QhOrderViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public QhOrderViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that already sits in this container is not added a second time.
        if (view.getParent() != container) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view on destroy lets the same view be added again when the page comes back.
        container.removeView((View) object);
    }
}
