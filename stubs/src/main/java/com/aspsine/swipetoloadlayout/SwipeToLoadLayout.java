// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout): a pull-to-refresh / push-to-load-more
// container of the children with ids swipe_refresh_header, swipe_target and swipe_load_more_footer.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.bl.kdj.app.R;

/**
 * Pulling the target down past the header's height (or setRefreshing(true)) starts a refresh and
 * calls the OnRefreshListener; pushing it up at its end (or setLoadingMore(true)) calls the
 * OnLoadMoreListener. setRefreshing(false) / setLoadingMore(false) end them.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_LOADING_MORE = 3;
    private static final float DRAG_RATIO = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = STATUS_DEFAULT;
    /** Target offset: above 0 shows the header, below 0 the footer. */
    private int offset;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.swipe_refresh_header);
        targetView = findViewById(R.id.swipe_target);
        footerView = findViewById(R.id.swipe_load_more_footer);
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    /** true starts a refresh (when enabled and idle) and calls the listener; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (refreshEnabled && (status == STATUS_DEFAULT || status == STATUS_SWIPING)) {
                startRefreshing(true);
            }
        } else if (status == STATUS_REFRESHING) {
            if (headerView instanceof SwipeTrigger) {
                ((SwipeTrigger) headerView).onComplete();
            }
            // The header is reset and hidden at once; the real layout waits a short delay after
            // onComplete and scrolls the header back.
            reset(headerView);
        }
    }

    /** true starts loading more (when enabled and idle) and calls the listener; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (loadMoreEnabled && (status == STATUS_DEFAULT || status == STATUS_SWIPING)) {
                startLoadingMore(true);
            }
        } else if (status == STATUS_LOADING_MORE) {
            if (footerView instanceof SwipeTrigger) {
                ((SwipeTrigger) footerView).onComplete();
            }
            reset(footerView);
        }
    }

    private void startRefreshing(boolean automatic) {
        status = STATUS_REFRESHING;
        showTrigger(headerView);
        setOffset(height(headerView), automatic);
        if (headerView instanceof SwipeTrigger) {
            ((SwipeTrigger) headerView).onRelease();
        }
        if (headerView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) headerView).onRefresh();
        }
        // The listener is called on the next turn of the main looper; the real layout calls it
        // once the header has scrolled into place.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (status == STATUS_REFRESHING && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadingMore(boolean automatic) {
        status = STATUS_LOADING_MORE;
        showTrigger(footerView);
        setOffset(-height(footerView), automatic);
        if (footerView instanceof SwipeTrigger) {
            ((SwipeTrigger) footerView).onRelease();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (status == STATUS_LOADING_MORE && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void showTrigger(View trigger) {
        if (trigger != null && trigger.getVisibility() != VISIBLE) {
            trigger.setVisibility(VISIBLE);
            if (trigger instanceof SwipeTrigger) {
                ((SwipeTrigger) trigger).onPrepare();
            }
        }
    }

    private void reset(View trigger) {
        status = STATUS_DEFAULT;
        setOffset(0, false);
        if (trigger != null) {
            if (trigger instanceof SwipeTrigger) {
                ((SwipeTrigger) trigger).onReset();
            }
            trigger.setVisibility(GONE);
        }
    }

    /**
     * The target jumps straight to the new offset through a relayout, whereas the real layout
     * scrolls it there with an animation.
     */
    private void setOffset(int newOffset, boolean automatic) {
        offset = newOffset;
        View trigger = offset > 0 ? headerView : offset < 0 ? footerView : null;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onMove(Math.abs(offset), false, automatic);
        }
        requestLayout();
    }

    private static int height(View v) {
        return v == null ? 0 : v.getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (status != STATUS_DEFAULT || targetView == null) {
                    break;
                }
                float dy = ev.getY() - downY;
                if ((dy > touchSlop && refreshEnabled && !targetView.canScrollVertically(-1))
                        || (dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1))) {
                    dragging = true;
                    status = STATUS_SWIPING;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && status == STATUS_DEFAULT;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int y = (int) ((ev.getY() - downY) * DRAG_RATIO);
                View trigger = y > 0 ? headerView : footerView;
                showTrigger(trigger);
                setOffset(y, false);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > 0 && offset >= height(headerView) && refreshEnabled) {
                    startRefreshing(false);
                } else if (offset < 0 && -offset >= height(footerView) && loadMoreEnabled) {
                    startLoadingMore(false);
                } else {
                    reset(offset > 0 ? headerView : footerView);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE && child != headerView && child != footerView) {
                continue;
            }
            if (child == targetView) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (targetView != null) {
            // Only the classic style is laid out here, with the header and footer moving along
            // with the target; the real layout also offers other swipe styles chosen by attribute.
            targetView.layout(left, top + offset, left + targetView.getMeasuredWidth(),
                    top + offset + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            headerView.layout(left, top + offset - headerView.getMeasuredHeight(),
                    left + headerView.getMeasuredWidth(), top + offset);
        }
        if (footerView != null) {
            footerView.layout(left, bottom + offset, left + footerView.getMeasuredWidth(),
                    bottom + offset + footerView.getMeasuredHeight());
        }
    }
}
