/*
 * ViewHolder that shows an image banner: a ViewPager backed by SimpleBannerPagerAdapter with a
 * circle indicator above it. The constructor applies optional margins, sizes the pager from screen
 * width and the given ratio, and may slow its scroll. onBindView turns on looping plus auto-play
 * through BannerHandler; onBindViewNormal lets the caller choose looping and adds no timer. Both
 * keep the indicator in step by mapping pager positions back to data indices, and hide it for
 * fewer than two items.
 */
package com.bl.lib.banner;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bl.lib.banner.scrollspeed.ViewPagerScrollSpeed;
import com.bl.lib.refresh.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SimpleBannerViewHolder<T> extends BannerViewHolder {

    private SimpleBannerContent binding;
    /**
     * Created on the first onBindView with more than one item and reused afterwards.
     */
    private BannerHandler mHanlder;
    private SimpleBannerPagerAdapter adapter;
    /**
     * Set once onBindViewNormal has registered its page listener, so later binds do not add it
     * again.
     */
    private boolean isNormal;

    public SimpleBannerViewHolder(ViewGroup parent, final float ratio) {
        this(parent, ratio, null);
    }

    public SimpleBannerViewHolder(ViewGroup parent, final float ratio, final SimpleBannerMargin margin) {
        this(parent, ratio, margin, true);
    }

    public SimpleBannerViewHolder(ViewGroup parent, final float ratio, final SimpleBannerMargin margin, boolean isLowSpeed) {
        super(parent, R.layout.banner_simple_viewholder);
        binding = new SimpleBannerContent(itemView);

        // When isLowSpeed is true the pager scroll is slowed through ViewPagerScrollSpeed.
        enableScroll(isLowSpeed);

        int exWidth = 0;
        if (null != margin) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.frame.getLayoutParams();
            params.leftMargin = margin.left;
            params.rightMargin = margin.right;
            params.topMargin = margin.top;
            params.bottomMargin = margin.bottom;
            binding.frame.setLayoutParams(params);
            // Horizontal margins are subtracted from the screen width below so the pager fits
            // inside the frame.
            exWidth = margin.left + margin.right;
        }
        int width = this.itemView.getResources().getDisplayMetrics().widthPixels - exWidth;
        // Height follows the ratio of the reduced width, e.g. 1080 px wide at ratio 0.5 gives 540
        // px.
        int height = (int) (width * ratio);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        binding.viewpager.setLayoutParams(lp);
        adapter = new SimpleBannerPagerAdapter();
        binding.viewpager.setAdapter(adapter);
    }

    private void enableScroll(boolean isLowSpeed) {
        if (isLowSpeed) {
            ViewPagerScrollSpeed.controlViewPagerSpeed(binding.viewpager);
        }
    }

    public void setOnLongClickListener(BannerLongClickListener<T> longClick) {
        adapter.setOnLongClickListener(longClick);
    }

    public void onBindView(String[] url, List<T> data, BannerClickListener<T> mClick) {
        adapter.setUrl(url);
        // setData without a flag loops whenever the list has more than one item.
        adapter.setData(data);
        adapter.setOnClickListener(mClick);
        int size = data.size();
        if (size > 1) {
            // On rebinds the pager keeps its current position; only the first setup moves it to
            // the middle.
            int curentPosition = binding.viewpager.getCurrentItem();
            binding.circleNavigator.setCircleCount(size);
            // The indicator is given the data index, not the raw pager position.
            binding.indicator.onPageSelected(adapter.getItemIndex(curentPosition));
            binding.indicator.setVisibility(View.VISIBLE);
            if (null == mHanlder) {
                // The handler starts its own first tick and restarts the countdown whenever a page
                // is selected.
                mHanlder = new BannerHandler(binding.viewpager);
                binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                        binding.indicator.onPageScrolled(adapter.getItemIndex(i), positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int i) {
                        NBSEventTraceEngine.onPageSelectedEnter(i, this);
                        binding.indicator.onPageSelected(adapter.getItemIndex(i));
                        NBSEventTraceEngine.onPageSelectedExit();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        binding.indicator.onPageScrollStateChanged(i);
                    }
                });
                int cnt = adapter.getCount();
                // Picks the middle page rounded down to a multiple of size so it shows item 0,
                // e.g. 1000 pages and 3 items give 500 - 500 % 3 = 498.
                curentPosition = cnt / 2 - cnt / 2 % size;
            }
            // Smooth scroll to that position; this selection also restarts the handler's
            // countdown.
            binding.viewpager.setCurrentItem(curentPosition, true);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    public void onBindViewNormal(String[] url, List<T> data, BannerClickListener<T> mClick, boolean isLoop) {
        adapter.setUrl(url);
        // The caller decides looping here, and no BannerHandler is started, so pages change only
        // by swiping.
        adapter.setData(data, isLoop);
        adapter.setOnClickListener(mClick);
        int size = data.size();
        if (size > 1) {
            int curentPosition = binding.viewpager.getCurrentItem();
            binding.circleNavigator.setCircleCount(size);
            binding.indicator.onPageSelected(adapter.getItemIndex(curentPosition));
            binding.indicator.setVisibility(View.VISIBLE);
            if (!isNormal) {
                isNormal = true;
                binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                        binding.indicator.onPageScrolled(adapter.getItemIndex(i), positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int i) {
                        NBSEventTraceEngine.onPageSelectedEnter(i, this);
                        binding.indicator.onPageSelected(adapter.getItemIndex(i));
                        NBSEventTraceEngine.onPageSelectedExit();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        binding.indicator.onPageScrollStateChanged(i);
                    }
                });
                int cnt = adapter.getCount();
                // Without looping the count equals size, so cnt / 2 is below size and this works
                // out to 0, e.g. 4 items give 2 - 2 = 0.
                curentPosition = cnt / 2 - cnt / 2 % size;
            }
            binding.viewpager.setCurrentItem(curentPosition, true);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the views found in the item layout and attaches a new circle navigator to the
     * indicator.
     */
    private static class SimpleBannerContent {
        ViewPager viewpager;
        MagicIndicator indicator;
        FrameLayout frame;
        BannerCircleNavigator circleNavigator;

        SimpleBannerContent(View root) {
            viewpager = getView(root, R.id.banner_simple_viewpager);
            indicator = getView(root, R.id.banner_simple_indicator);
            frame = getView(root, R.id.banner_simple_frame);
            circleNavigator = new BannerCircleNavigator(root.getContext());
            indicator.setNavigator(circleNavigator);
        }

        <V extends View> V getView(View view, int id) {
            return view.findViewById(id);
        }
    }
}
