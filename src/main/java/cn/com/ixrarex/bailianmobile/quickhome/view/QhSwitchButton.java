/*
 * A custom two-state toggle. CompoundButton keeps the checked state and flips it on click, and
 * onDraw paints a pill-shaped track with a white thumb whose colour and side follow isChecked. The
 * default size is 50 by 30 dp.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * An on/off switch drawn as a rounded track with a round thumb; a tap toggles it
 * (isChecked, setChecked and OnCheckedChangeListener come from CompoundButton).
 */
public class QhSwitchButton extends CompoundButton {

    private static final int COLOR_ON = Color.parseColor("#FF774F");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public QhSwitchButton(Context context) {
        this(context, null);
    }

    public QhSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QhSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        // Clears the stock background and check drawable, so only what onDraw paints appears.
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) dp(50);
        int h = (int) dp(30);
        // resolveSize keeps 50x30 dp unless the parent gives an exact size or a smaller limit.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * super.onDraw is not called, so any text set on the button is never drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height makes the track ends semicircles. For example, at density 2 and the
        // default size the track is 100x60 px with radius 30, and the thumb has radius 26, centred
        // at x 30 when off or x 70 when on.
        float radius = h / 2f;
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = dp(2);
        float cx = isChecked() ? w - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
