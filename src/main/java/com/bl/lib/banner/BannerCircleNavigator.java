/*
 * Draws a banner page indicator as a row of dots centred near the bottom edge, with sizes given in
 * dp and scaled by the screen density. setCircleCount sets how many dots there are and
 * onPageSelected moves the highlight. Each change calls invalidate, so onDraw repaints from
 * circleCount and currentIndex.
 */
package com.bl.lib.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Row of dots under the banner, centred at the bottom; the dot of the current item is filled.
 */
public class BannerCircleNavigator extends View implements IPagerNavigator {
    private static final float RADIUS_DP = 3f;
    private static final float SPACING_DP = 8f;
    private static final float BOTTOM_DP = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final float bottom;
    private int circleCount;
    private int currentIndex;
    private int selectedColor = Color.WHITE;
    private int normalColor = Color.argb(0x88, 0xFF, 0xFF, 0xFF);

    public BannerCircleNavigator(Context context) {
        super(context);
        // With density 3 this gives a 9 px radius, 24 px spacing and a 24 px bottom gap.
        float density = context.getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        spacing = SPACING_DP * density;
        bottom = BOTTOM_DP * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        // Keeps the highlighted dot in range when the count shrinks.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleCount <= 0) {
            return;
        }
        float step = radius * 2 + spacing;
        // For example, 3 dots with radius 9 and spacing 24 give a total of 54 + 48 = 102. On a 300
        // px wide view the centres are at 108, 150 and 192.
        float total = circleCount * radius * 2 + (circleCount - 1) * spacing;
        float x = (getWidth() - total) / 2f + radius;
        // Each centre sits bottom + radius above the lower edge.
        float y = getHeight() - bottom - radius;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? selectedColor : normalColor);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This check also prevents a modulo by zero when there are no dots.
        if (circleCount > 0) {
            // Positions past the count wrap around, so position 7 with 3 dots selects dot 1.
            currentIndex = position % circleCount;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}
