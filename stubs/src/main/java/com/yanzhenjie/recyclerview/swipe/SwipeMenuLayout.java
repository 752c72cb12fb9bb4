// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): a row whose right menu is shown by
// swiping the content to the left. Children: content (contentViewId, default @id/swipe_content) and
// right menu (rightViewId, default @id/swipe_right).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.bl.kdj.app.R;

/**
 * Only a right menu is handled here, while the library's layout also takes a left menu
 * (leftViewId) that opens by swiping to the right.
 */
public class SwipeMenuLayout extends FrameLayout {
    private static final int DEFAULT_DURATION = 200;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private int mContentViewId;
    private int mRightViewId;
    private View mContentView;
    private View mRightView;
    private boolean mSwipeEnable = true;
    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        mContentViewId = a.getResourceId(R.styleable.SwipeMenuLayout_contentViewId, R.id.swipe_content);
        mRightViewId = a.getResourceId(R.styleable.SwipeMenuLayout_rightViewId, R.id.swipe_right);
        a.recycle();
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = findViewById(mContentViewId);
        mRightView = findViewById(mRightViewId);
        if (mContentView == null && getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public boolean isMenuOpen() {
        return mRightView != null && getScrollX() >= menuWidth() && menuWidth() > 0;
    }

    public void smoothCloseMenu(int duration) {
        smoothScrollTo(0, duration);
    }

    public void smoothCloseRightMenu() {
        smoothScrollTo(0, DEFAULT_DURATION);
    }

    private int menuWidth() {
        return mRightView == null ? 0 : mRightView.getMeasuredWidth();
    }

    private void smoothScrollTo(int x, int duration) {
        mScroller.abortAnimation();
        int dx = x - getScrollX();
        if (dx == 0) {
            return;
        }
        if (duration <= 0) {
            scrollTo(x, 0);
            return;
        }
        mScroller.startScroll(getScrollX(), 0, dx, 0, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        if (mContentView != null) {
            mContentView.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mContentView.getMeasuredWidth(), getPaddingTop() + mContentView.getMeasuredHeight());
        }
        if (mRightView != null) {
            int h = mContentView != null ? mContentView.getMeasuredHeight() : mRightView.getMeasuredHeight();
            mRightView.layout(width, getPaddingTop(), width + mRightView.getMeasuredWidth(), getPaddingTop() + h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                // A tap on the content while the menu is open closes it.
                if (isMenuOpen() && ev.getX() < getWidth() - menuWidth()) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (mSwipeEnable && menuWidth() > 0 && Math.abs(dx) > mTouchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging && mSwipeEnable) {
                    int x = (int) (mDownScrollX - (ev.getX() - mDownX));
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    boolean moved = Math.abs(ev.getX() - mDownX) > mTouchSlop;
                    // Opening depends only on whether the content moved past half the menu width,
                    // while the library's layout also opens or closes the menu on a fast fling,
                    // which this stub does not track.
                    boolean open = moved && mSwipeEnable && getScrollX() > menuWidth() / 2;
                    smoothScrollTo(open ? menuWidth() : 0, DEFAULT_DURATION);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
