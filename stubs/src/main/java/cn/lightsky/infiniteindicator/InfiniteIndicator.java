// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator): an auto-scrolling, optionally looping
// ViewPager carousel of Pages with a dot indicator.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.indicator.PageIndicator;

/**
 * In this stub a tap on a page reaches no listener. The configuration has no page-click setting,
 * and instantiateItem always passes null as the OnPageClickListener to bindView, whereas the
 * library's configuration builder takes one.
 */
public class InfiniteIndicator extends FrameLayout {
    private static final long INTERVAL = 2500;
    /** How many times a looping carousel repeats its pages on each side. */
    private static final int LOOP_REPEAT = 500;

    private final ViewPager viewPager;
    private final CircleIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Page> pages = new ArrayList<>();
    private final List<View> recycled = new ArrayList<>();
    private IndicatorConfiguration configuration;
    private boolean running;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            if (pages.isEmpty()) {
                return 0;
            }
            return isLoop() ? pages.size() * LOOP_REPEAT * 2 : pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = position % pages.size();
            View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            View view = configuration.viewBinder.bindView(getContext(), real, pages.get(real),
                    configuration.imageLoader, null, convertView, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            recycled.add(view);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (!running || adapter.getCount() <= 1) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, next < adapter.getCount());
            handler.postDelayed(this, INTERVAL);
        }
    };

    public InfiniteIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CircleIndicator(context);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(indicator);
    }

    public void init(IndicatorConfiguration configuration) {
        this.configuration = configuration;
    }

    public PageIndicator getPagerIndicator() {
        return indicator;
    }

    /** Replaces the pages. */
    public void notifyDataChange(List<Page> newPages) {
        pages.clear();
        if (newPages != null) {
            pages.addAll(newPages);
        }
        notifyDataChange();
    }

    /** Shows the current pages from the first one. */
    public void notifyDataChange() {
        if (configuration == null) {
            throw new IllegalStateException("InfiniteIndicator.init(configuration) must come first");
        }
        recycled.clear();
        indicator.setRealCount(pages.size());
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(isLoop() && !pages.isEmpty() ? pages.size() * LOOP_REPEAT : 0, false);
        indicator.onPageSelected(0);
    }

    /** Starts turning the pages automatically. */
    public void start() {
        stop();
        running = true;
        handler.postDelayed(autoScroll, INTERVAL);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(autoScroll);
    }

    private boolean isLoop() {
        return configuration != null && configuration.isLoop && pages.size() > 1;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }
}
