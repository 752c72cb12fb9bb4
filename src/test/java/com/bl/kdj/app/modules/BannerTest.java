/*
 * Builds a banner view holder inside a padded frame of a live activity and binds three image URLs
 * with labels and a click listener. It then moves the main looper's clock forward to check
 * autoplay, wrap-around and click reporting. The pager's adapter reports 1000 pages and starts on
 * a multiple of three, so stepping forward walks the three banners in order and comes back to the
 * first. currentPage finds the child at the pager's current scroll position, so the clicks reach
 * the page actually in view.
 */
package com.bl.kdj.app.modules;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.bl.kdj.app.AppTestCase;
import com.bl.lib.banner.BannerClickListener;
import com.bl.lib.banner.BannerLongClickListener;
import com.bl.lib.banner.SimpleBannerMargin;
import com.bl.lib.banner.SimpleBannerViewHolder;
import com.bl.lib.refresh.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner library in a short example: three banners page by themselves, loop, and report clicks and long clicks. */
public class BannerTest extends AppTestCase {

    @Test
    public void bannerPagesLoopsAndReportsClicksAndLongClicks() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        parent.setPadding(0, 40, 0, 0); // the banner plays only while its top is on screen
        host.setContentView(parent);
        SimpleBannerMargin margin = new SimpleBannerMargin();
        margin.left = 10;
        margin.right = 10;
        SimpleBannerViewHolder<String> holder = new SimpleBannerViewHolder<>(parent, 0.4f, margin);
        parent.addView(holder.itemView);
        // Both listeners append to this one list, so the final assertion also checks the order:
        // the click first, then the long click.
        final List<String> clicked = new ArrayList<>();
        String[] urls = {origin + "/img/b0.png", origin + "/img/b1.png", origin + "/img/b2.png"};
        holder.onBindView(urls, Arrays.asList("fruit", "milk", "grain"), new BannerClickListener<String>() {
            @Override
            public void onClick(View v, String data) {
                clicked.add(data);
            }
        });
        holder.setOnLongClickListener(new BannerLongClickListener<String>() {
            @Override
            public void onLongClick(View v, String data) {
                clicked.add("long " + data);
            }
        });
        // Lets pending main-thread work run so the holder is laid out and bound before the pager
        // is looked up.
        settle(100);
        ViewPager pager = (ViewPager) holder.itemView.findViewById(R.id.banner_simple_viewpager);
        assertEquals(1000, pager.getAdapter().getCount());
        int start = pager.getCurrentItem();
        // With three banners, page p shows banner p % 3, so a start that is a multiple of three
        // shows the first banner.
        assertEquals(0, start % 3);
        assertTrue(holder.itemView.findViewById(R.id.banner_simple_indicator).isShown());

        for (int step = 1; step <= 3; step++) {
            // Each step moves the looper clock 3600 ms, enough for exactly one autoplay advance:
            // after steps 1, 2 and 3 the page is start+1, start+2 and start+3.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
            assertEquals(start + step, pager.getCurrentItem());
        }
        // after the third banner the first comes again
        assertEquals(0, pager.getCurrentItem() % 3);

        // Jumps without animation to start+1, which shows banner (start+1) % 3 = 1, the "milk"
        // entry, so clicking the visible page must report "milk".
        pager.setCurrentItem(start + 1, false);
        settle(50);
        currentPage(pager).performClick();
        currentPage(pager).performLongClick();
        assertEquals(Arrays.asList("milk", "long milk"), clicked);
    }

    /**
     * Returns the child whose left edge equals the pager's scroll offset, which is the page lined
     * up with the viewport; neighbouring pages kept laid out off screen are a page width away.
     * Throws AssertionError if no child lines up, for example mid-scroll.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        throw new AssertionError("no page in view");
    }
}
