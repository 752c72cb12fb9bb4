/*
 * Draws a horizontal row of short lines, one per page, with the line at the current index in the
 * selected color and the rest in the unselected color. Its size comes from the line count, a fixed
 * line width, height and spacing, and padding. Each draw records where every line starts, and a
 * tap is matched against those recorded positions and reported to the click listener. Page
 * selection changes the index and redraws. The setters only store values, so the count has to be
 * set before measuring, and a redraw has to be requested afterwards.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 线条型指示器
 */

@NBSInstrumented
public class QhLineIndicator extends View implements IPagerNavigator{

    /**
     * Compared against each loop index in onDraw; a value outside 0..mTotalCount-1 leaves every
     * line unselected.
     */
    private int mCurrentIndex;
    /**
     * Drives both the wrap-content size and the draw loop; at zero no lines are drawn and taps
     * never match.
     */
    private int mTotalCount;

    private int mSelectedColor = Color.parseColor("#FF774F");
    private int mUnelectedColor = Color.parseColor("#BFBFBF");

    /**
     * Pixel sizes converted from dp in init: 20dp wide, 2dp thick, 2.5dp apart.
     */
    private int mLineWidth;
    private int mLineHeight;
    private int mLineSpacing;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Left end of each drawn line, rebuilt on every onDraw, so taps can only be matched after the
     * view has drawn at least once.
     */
    private List<PointF> mLinePoints = new ArrayList<>();
    /**
     * Touch-down position, compared with the touch-up position to tell a tap from a drag.
     */
    private float mDownX, mDownY;
    private int mTouchSlop;

    public QhLineIndicator(Context context) {
        super(context);
        init(context);
    }


    /**
     * At density 2.0 this gives roughly 40px lines, 4px thick, 5px apart.
     */
    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLineWidth = UIUtil.dip2px(context, 20);
        mLineHeight = UIUtil.dip2px(context, 2);
        mLineSpacing = UIUtil.dip2px(context, 2.5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * EXACTLY uses the given size; otherwise it returns the content width without applying the
     * AT_MOST value, e.g. 3 lines of 40px with 5px gaps and no padding give 3*40 + 2*5 = 130.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:   // wrap_content
            case MeasureSpec.UNSPECIFIED:
                result = mTotalCount * mLineWidth + (mTotalCount - 1) * mLineSpacing + getPaddingLeft() + getPaddingRight();
                break;
        }
        return result;
    }

    /**
     * Content height is the stroke thickness plus vertical padding, e.g. 4px with no padding.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:   // wrap_content
            case MeasureSpec.UNSPECIFIED:
                result = mLineHeight + getPaddingTop() + getPaddingBottom();
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cleared first so the list holds exactly one entry per line drawn this pass.
        mLinePoints.clear();
        int startY = getPaddingTop();
        int endY = startY;
        // Stroke width equals the line height, so each drawLine paints a bar that thick, centered
        // on startY.
        mPaint.setStrokeWidth(mLineHeight);

        for (int i = 0; i < mTotalCount; i++) {
            if (i == mCurrentIndex) {
                mPaint.setColor(mSelectedColor);
            } else {
                mPaint.setColor(mUnelectedColor);
            }

            // For i = 2 with 40px lines, 5px gaps and no padding, the line spans x = 90 to 130.
            int startX = getPaddingLeft() + (mLineWidth + mLineSpacing) * i;
            int endX = startX + mLineWidth;

            mLinePoints.add(new PointF(startX, startY));

            canvas.drawLine(startX, startY, endX, endY, mPaint);
        }
    }

    /**
     * Returning true on ACTION_DOWN keeps the gesture coming so ACTION_UP arrives; without a
     * listener, or after moving past the touch slop, the tap is ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (onLineClickListener == null) {
                    break;
                }

                if (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop) {
                    break;
                }

                // Only x is tested, with strict bounds, so taps in the gaps or exactly on an edge
                // match nothing; x = 100 falls in 90..130 and reports index 2.
                for (int i = 0; i < mLinePoints.size(); i++) {
                    PointF pointF = mLinePoints.get(i);
                    if (x < pointF.x + mLineWidth && x > pointF.x) {
                        onLineClickListener.onClick(i);
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Stores the new index and redraws, bracketed by the trace engine's enter and exit calls.
     */
    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        mCurrentIndex = position;
        invalidate();
        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }


    /**
     * Requests a redraw only, not a new layout, so a wrap-content width measured for an earlier
     * count is kept.
     */
    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * None of these setters redraws; call notifyDataSetChanged or onPageSelected afterwards.
     */
    public void setSelectedColor(int selectedColor) {
        this.mSelectedColor = selectedColor;
    }

    public void setUnelectedColor(int unelectedColor) {
        this.mUnelectedColor = unelectedColor;
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }

    /**
     * Receives the index of the tapped line; while null, taps are ignored.
     */
    private OnLineClickListener onLineClickListener;

    public void setOnLineClickListener(OnLineClickListener onLineClickListener) {
        this.onLineClickListener = onLineClickListener;
    }

    public interface OnLineClickListener {
        void onClick(int position);
    }
}
