// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator): the page dots of a carousel.
package cn.lightsky.infiniteindicator.indicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /** Number of real pages (the pager may repeat them to loop). */
    void setRealCount(int count);
}
