/*
 * A ScrollView over one vertical LinearLayout whose rows are offset blank rows, then one row per
 * item, then offset blank rows again, inside a view exactly 2 x offset + 1 rows tall. Scrolling to
 * index x itemHeight therefore puts item index in the middle slot, which refreshColors darkens and
 * onDraw frames. After a finger lifts, scrollCheck polls until scrolling stops, snaps to the
 * nearest row and selects it. Only select, reached from setSeletion or from the snap, reports to
 * the listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the item in the middle row is the selected one, with offset rows shown above
 * and below it. Scrolling snaps to an item and reports it to the listener.
 */
public class QhWheelView extends ScrollView {

    private static final int ITEM_HEIGHT_DP = 36;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#BBBBBB");

    private final LinearLayout views;
    /**
     * In order; child row i + offset shows items.get(i).
     */
    private final List<Object> items = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private int offset = 1;
    private int selectedIndex;
    /**
     * The last scroll position scrollCheck saw, used to tell whether a fling is still moving.
     */
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            // The nearest row wins. For example, with itemHeight 72 px (36 dp at density 2) and y
            // 170, 170 / 72 = 2.36 rounds to 2, so the wheel glides to 144 and item 2 is selected.
            int index = Math.round((float) y / itemHeight);
            if (y != index * itemHeight) {
                smoothScrollTo(0, index * itemHeight);
            }
            select(index);
        }
    };

    public QhWheelView(Context context) {
        this(context, null);
    }

    public QhWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QhWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // About 1 dp, since itemHeight is 36 dp: at density 3 the rows are 108 px and the line is
        // 3 px, and it is never below 1 px.
        linePaint.setStrokeWidth(Math.max(1, itemHeight / 36));
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        // With no items yet, this adds only the 2 x offset blank rows.
        rebuild();
    }

    /**
     * Rows shown above and below the selected one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        rebuild();
    }

    /**
     * Replaces the items (null empties the wheel); the first item becomes selected.
     */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        rebuild();
        // The rows and content height have changed, so the wheel returns to the top, which is item
        // 0, without calling the listener.
        scrollTo(0, 0);
    }

    /**
     * Selects the item at position and reports it; a position outside the items is ignored.
     */
    public void setSeletion(final int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        // ScrollView clamps scrollTo to its child's current height, so this call may stop short
        // before the new rows are laid out; the posted call repeats it on a later turn of the
        // message loop.
        scrollTo(0, position * itemHeight);
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
        select(position);
    }

    /**
     * The selected item, or null when the wheel is empty.
     */
    public Object getSeletedItem() {
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    /**
     * Removes every item.
     */
    public void clear() {
        setItems(null);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private void select(int index) {
        if (items.isEmpty()) {
            return;
        }
        // Clamps the index into the item range, so a snap can never select past either end.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        refreshColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void rebuild() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (Object item : items) {
            views.addView(createRow(textOf(item)));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        refreshColors();
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    private static String textOf(Object item) {
        if (item instanceof QhAddressEntity) {
            return ((QhAddressEntity) item).getNm();
        }
        return String.valueOf(item);
    }

    /**
     * Colours the row at the middle slot darker than the rest.
     */
    private void refreshColors() {
        // The child index of the row in the middle slot: the row at the top of the view plus
        // offset.
        int middle = Math.round((float) getScrollY() / itemHeight) + offset;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == middle ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly 2 x offset + 1 rows whatever the parent asks; with
        // offset 1 and 72 px rows that is 216 px.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolours on every scroll step, so the dark row follows the finger and not only the
        // final selection.
        refreshColors();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            // Drops any pending check, so only one poll loop runs per lift; the event still goes
            // to ScrollView below for normal scrolling and flinging.
            removeCallbacks(scrollCheck);
            postDelayed(scrollCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two lines framing the middle (selected) row, in content coordinates.
        float top = getScrollY() + offset * itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, Object item);
    }
}
