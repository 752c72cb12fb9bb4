/*
 * Draws the scan overlay and animates it by redrawing itself: each onDraw recomputes the frame
 * from the current view size, paints mask, corners and one laser bar, moves the bar a step and
 * schedules the next draw. drawViewfinder sends the bar back to the top.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Drawn over the camera preview: a dimmed mask with a clear scan frame in the middle, corner
 * marks and a laser line sweeping down the frame while scanning.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = Color.parseColor("#FF774F");
    private static final int LASER_COLOR = Color.parseColor("#FF774F");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final int cornerLength;
    private final int cornerWidth;
    private final int laserStep;
    /**
     * -1 lies above any frame top, which is never negative, so the next draw starts the bar at the
     * frame's top edge.
     */
    private int laserTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerLength = dp(18);
        cornerWidth = dp(4);
        laserStep = dp(3);
    }

    /**
     * The scan frame in view coordinates: a centred square 65% of the narrower side, a little
     * above the middle.
     */
    public Rect getFramingRect() {
        int w = getWidth();
        int h = getHeight();
        // Multiplying before dividing keeps precision: a 1080x1920 view gives side 702, left 189
        // and top (1920-702)*2/5 = 487.
        int side = Math.min(w, h) * 65 / 100;
        int left = (w - side) / 2;
        int top = (h - side) * 2 / 5;
        // The same Rect is reused, so a caller keeping it sees it change on the next call.
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    /**
     * Starts (or restarts) the sweep; the scanning loop calls it for every new decode attempt.
     */
    public void drawViewfinder() {
        laserTop = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        // Before layout the size is 0, so side is 0; drawing stops without scheduling another
        // frame until something invalidates the view.
        if (f.width() <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, width, f.bottom, paint);
        canvas.drawRect(0, f.bottom, width, height, paint);

        paint.setColor(CORNER_COLOR);
        canvas.drawRect(f.left, f.top, f.left + cornerLength, f.top + cornerWidth, paint);
        canvas.drawRect(f.left, f.top, f.left + cornerWidth, f.top + cornerLength, paint);
        canvas.drawRect(f.right - cornerLength, f.top, f.right, f.top + cornerWidth, paint);
        canvas.drawRect(f.right - cornerWidth, f.top, f.right, f.top + cornerLength, paint);
        canvas.drawRect(f.left, f.bottom - cornerWidth, f.left + cornerLength, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - cornerLength, f.left + cornerWidth, f.bottom, paint);
        canvas.drawRect(f.right - cornerLength, f.bottom - cornerWidth, f.right, f.bottom, paint);
        canvas.drawRect(f.right - cornerWidth, f.bottom - cornerLength, f.right, f.bottom, paint);

        // The bar wraps to the top when reset or when another step would pass the bottom: with a 9
        // px step and bottom 1189, a bar at 1180 moves to 1189, then restarts.
        if (laserTop < f.top || laserTop > f.bottom - laserStep) {
            laserTop = f.top;
        } else {
            laserTop += laserStep;
        }
        paint.setColor(LASER_COLOR);
        canvas.drawRect(f.left + cornerWidth, laserTop, f.right - cornerWidth, laserTop + dp(2), paint);

        // Only the frame area is invalidated, since the mask and corners never change.
        postInvalidateDelayed(ANIMATION_DELAY, f.left, f.top, f.right, f.bottom);
    }

    /**
     * Converts dp to pixels for this display and truncates: 3 dp at density 3 gives 9.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
