package com.bl.lib.banner.scrollspeed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Slows a ViewPager's page change down to a fixed duration, so the banner glides from page to page.
 */
public class ViewPagerScrollSpeed {
    private static final String TAG = "ViewPagerScrollSpeed";
    private static final int SCROLL_DURATION = 800;

    /**
     * Replaces the pager's private scroller; if the field cannot be reached the pager keeps its own
     * speed.
     */
    public static void controlViewPagerSpeed(ViewPager viewPager) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Interpolator interpolator = (Interpolator) interpolatorField.get(null);
            scrollerField.set(viewPager, new FixedSpeedScroller(viewPager.getContext(), interpolator));
        } catch (Exception e) {
            Log.w(TAG, "controlViewPagerSpeed: " + e);
        }
    }

    private static class FixedSpeedScroller extends Scroller {

        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, SCROLL_DURATION);
        }
    }
}
