// Stand-in for Banner 1.4 (com.youth.banner): a looping, auto-playing ViewPager of images with dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** Banner style 1 of the library: circle indicator. */
    private static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity 5, 6, 7 of the library: left, center, right. */
    private static final int LEFT = 5;
    private static final int RIGHT = 7;
    private static final int LOOP_REPEAT = 500;

    private final ViewPager viewPager;
    private final Dots dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean isPlaying;

    /**
     * Auto-play here keeps running while the user touches the pager, while the library's Banner
     * stops it on a touch down and restarts it on up or cancel.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying || images.size() <= 1) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // Past the adapter's last page, the pager jumps back to the middle without animation,
            // while the library keeps count plus two pages and wraps at the duplicated first and
            // last pages.
            viewPager.setCurrentItem(next < pagerAdapter.getCount() ? next : images.size() * LOOP_REPEAT,
                    next < pagerAdapter.getCount());
            handler.postDelayed(this, delayTime);
        }
    };

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return images.size() > 1 ? images.size() * LOOP_REPEAT * 2 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = position % images.size();
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(real), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(real);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.select(images.isEmpty() ? 0 : position % images.size());
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int horizontal = type == LEFT ? Gravity.LEFT : type == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = (LayoutParams) dots.getLayoutParams();
        lp.gravity = horizontal | Gravity.BOTTOM;
        dots.setLayoutParams(lp);
        return this;
    }

    /** Shows the images set and starts auto-play. */
    public Banner start() {
        dots.setCount(bannerStyle == CIRCLE_INDICATOR && images.size() > 1 ? images.size() : 0);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(images.size() > 1 ? images.size() * LOOP_REPEAT : 0, false);
        dots.select(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        isPlaying = true;
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        isPlaying = false;
        handler.removeCallbacks(task);
    }

    public boolean isIsPlaying() {
        return isPlaying;
    }

    /** The circle indicator: one dot per image, the current one white. */
    private static class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private int count;
        private int selected;

        Dots(Context context) {
            super(context);
            radius = 3 * context.getResources().getDisplayMetrics().density;
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void select(int index) {
            selected = index;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = (int) (count * radius * 4 + radius * 2);
            int h = (int) (radius * 6);
            setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The dots are circles painted here, while the library's indicator shows drawable
            // images for the selected and unselected dots.
            float cy = getHeight() / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
                canvas.drawCircle(radius * 2 + i * radius * 4, cy, radius, paint);
            }
        }
    }
}
