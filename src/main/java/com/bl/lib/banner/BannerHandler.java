/*
 * Auto-play timer for a ViewPager banner. The constructor attaches a touch listener and a
 * page-change listener, then schedules the first tick; each tick is a delayed runnable that posts
 * a message back to this handler. handleMessage advances one page, or on the last page jumps to
 * the middle or to 0, and each page selection cancels pending ticks and schedules a fresh one, so
 * a single tick is pending at a time. Ticks are deferred while the pager is touched or not
 * positioned below the top of the screen.
 */
package com.bl.lib.banner;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;

public final class BannerHandler extends Handler {

    /**
     * Private message codes telling a normal advance apart from the last-page jump.
     */
    private static final int MSG_PLAY = -900002;
    private static final int MSG_LAST = -900003;

    /**
     * Default interval between ticks, in milliseconds.
     */
    private static final int DELY_TIME = 3500;
    private int mDelay;
    /**
     * Written from the touch listener and read in handleMessage; true during DOWN or MOVE, false
     * on any other action.
     */
    private boolean isTouch;
    private WeakReference<ViewPager> mPager;
    /**
     * Runnables are cached weakly; play() creates a new one whenever the reference has been
     * cleared.
     */
    private WeakReference<Runnable> normal;
    private WeakReference<Runnable> last;

    public BannerHandler(ViewPager vp) {
        this(vp, DELY_TIME);
    }

    public BannerHandler(ViewPager vp, int delay) {
        this.mDelay = delay;
        vp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (MotionEvent.ACTION_DOWN == action || MotionEvent.ACTION_MOVE == action) {
                    isTouch = true;
                } else {
                    isTouch = false;
                }
                // Returning false leaves the touch to the ViewPager, so manual swiping still
                // works.
                return false;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                NBSEventTraceEngine.onPageSelectedEnter(i, this);
                // Any selection, whether from a tick or a swipe, restarts the countdown from zero.
                replay();
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        this.mPager = new WeakReference<>(vp);
        play();
    }

    @Override
    public void handleMessage(Message msg) {
        ViewPager vp = mPager.get();
        // Stops ticking once the pager has been garbage collected.
        if (null == vp) return;
        if (MSG_PLAY == msg.what) {
            int[] location = new int[2];
            vp.getLocationOnScreen(location);
            // location[1] is the pager's top on screen; when it is at or above 0 or the user is
            // touching, the advance is skipped and another tick is scheduled instead.
            if (location[1] > 0 && !isTouch) {
                int curent = vp.getCurrentItem() + 1;
                // This page change fires onPageSelected, which schedules the next tick.
                vp.setCurrentItem(curent, true);
            } else {
                play();
            }
        } else if (MSG_LAST == msg.what) {
            PagerAdapter adapter = vp.getAdapter();
            int count = adapter.getCount();
            // Rounds half the count up: 1000 pages gives 500, 5 pages gives (1 + 5) / 2 = 3; if
            // the pager already sits there it goes to 0 instead.
            int result = (count % 2 + count) / 2;
            if (result == vp.getCurrentItem()) {
                result = 0;
            }
            vp.setCurrentItem(result, true);
        }
    }

    private WeakReference getNormal() {
        return new WeakReference(new Runnable() {
            @Override
            public void run() {
                obtainMessage(MSG_PLAY).sendToTarget();
            }
        });
    }

    private WeakReference getLast() {
        return new WeakReference(new Runnable() {
            @Override
            public void run() {
                obtainMessage(MSG_LAST).sendToTarget();
            }
        });
    }

    /**
     * Posts one delayed tick: the last-page runnable when the current item is count - 1, otherwise
     * the normal one.
     */
    private void play() {
        ViewPager vp = mPager.get();
        if (null == vp) return;
        int curently = vp.getCurrentItem();
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter.getCount();

        if (curently == count - 1) {
            if (null == last || null == last.get()) {
                last = getLast();
            }
            postDelayed(last.get(), mDelay);
        } else {
            if (null == normal || null == normal.get()) {
                normal = getNormal();
            }
            postDelayed(normal.get(), mDelay);
        }
    }

    /**
     * Removes both pending runnables before scheduling, so a swipe does not leave an extra tick
     * queued.
     */
    private void replay() {
        if (null != last && last.get() != null) {
            removeCallbacks(last.get());
        }

        if (null != normal && normal.get() != null) {
            removeCallbacks(normal.get());
        }

        play();
    }
}
