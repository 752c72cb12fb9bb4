// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the current tab that
// follows the pager's scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the tab's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<PositionData> mPositionDataList;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    /** The line's colour (the first one given). */
    public void setColors(Integer... colors) {
        if (colors != null && colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.min(mPosition, last));
        PositionData next = mPositionDataList.get(Math.min(mPosition + 1, last));
        float left = lerp(left(current), left(next), mOffset);
        float right = lerp(right(current), right(next), mOffset);
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRect(mLineRect, mPaint);
    }

    private int left(PositionData d) {
        return mMode == MODE_WRAP_CONTENT ? d.mContentLeft : d.mLeft;
    }

    private int right(PositionData d) {
        return mMode == MODE_WRAP_CONTENT ? d.mContentRight : d.mRight;
    }

    private static float lerp(float a, float b, float fraction) {
        return a + (b - a) * fraction;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }
}
