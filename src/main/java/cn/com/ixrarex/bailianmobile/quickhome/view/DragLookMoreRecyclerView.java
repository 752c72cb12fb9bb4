/*
 * Detects a leftward swipe that is released while the list's last item is on screen, and reports
 * it to the adapter as a "look more" request. On each ACTION_DOWN, onInterceptTouchEvent clears
 * lastVisible and, only when every condition holds, stores the down x and sets the flag. The
 * conditions are: the adapter implements QhHomeAdapter.OnDragLookMoreListener,
 * dragLookMoreEnable() is true, the layout is a LinearLayoutManager and the last item is visible.
 * On ACTION_UP or ACTION_CANCEL, onTouchEvent checks the same conditions again and measures how
 * far the finger moved.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhHomeAdapter;

public class DragLookMoreRecyclerView extends RecyclerView {

    /**
     * X of the last qualifying ACTION_DOWN; it only has meaning while lastVisible is true.
     */
    private float down_x = 0f;
    /**
     * Set per gesture on ACTION_DOWN and cleared when lookMore fires, so one gesture calls
     * lookMore at most once.
     */
    private boolean lastVisible = false;

    public DragLookMoreRecyclerView(Context context) {
        super(context);
    }

    public DragLookMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DragLookMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                && lastVisible) {
            Adapter adapter = getAdapter();
            if (adapter != null && adapter instanceof QhHomeAdapter.OnDragLookMoreListener && ((QhHomeAdapter.OnDragLookMoreListener) adapter).dragLookMoreEnable()) {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Checked again at release, because scrolling during the gesture may have
                    // moved the last item off screen.
                    if (adapter.getItemCount() > 0 && linearLayoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        // Positive when the finger moved left. Down at 500 and up at 380 gives
                        // 120, which passes the 100 px threshold; up at 420 gives 80 and falls
                        // through to normal handling.
                        float dx = down_x - motionEvent.getX();
                        if (dx > 100f) {
                            lastVisible = false;
                            ((QhHomeAdapter.OnDragLookMoreListener) adapter).lookMore();
                            // A copy of the event marked ACTION_CANCEL lets RecyclerView end its
                            // drag state without treating the release as a fling. The copy is
                            // recycled because obtain() takes it from a pool.
                            MotionEvent cancel = MotionEvent.obtain(motionEvent);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.onTouchEvent(cancel);
                            cancel.recycle();
                            return true;
                        }
                    }
                }
            }
        }

        return super.onTouchEvent(motionEvent);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastVisible = false;
            Adapter adapter = getAdapter();
            if (adapter != null && adapter instanceof QhHomeAdapter.OnDragLookMoreListener && ((QhHomeAdapter.OnDragLookMoreListener) adapter).dragLookMoreEnable()) {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    if (adapter.getItemCount() > 0 && linearLayoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        down_x = e.getX();
                        lastVisible = true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
