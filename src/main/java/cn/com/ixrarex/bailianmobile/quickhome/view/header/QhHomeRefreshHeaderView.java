/*
 * Pull-to-refresh header for the home screen, driven by the swipe layout's trigger callbacks.
 * onPrepare and onMove start the icon's frame animation, and onRefresh and onComplete change the
 * status text. onReset stops the animation and hides the icon. onMove also posts a
 * QhHomeRefreshScrollEvent to the default EventBus when the pull offset crosses between zero and
 * positive.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeRefreshScrollEvent;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

import org.greenrobot.eventbus.EventBus;

public class QhHomeRefreshHeaderView extends RelativeLayout implements SwipeTrigger, SwipeRefreshTrigger {

    private ImageView ivRefresh;
    private TextView tvRefresh;
    /**
     * Last offset seen by onMove. The start value of -1 makes the first positive offset, and also
     * a first offset of zero, post an event.
     */
    private int mY = -1;

    public QhHomeRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public QhHomeRefreshHeaderView(Context context) {
        this(context, null);
    }

    public QhHomeRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivRefresh = findViewById(R.id.iv_refresh);
        tvRefresh = findViewById(R.id.tv_refresh);
        tvRefresh.setText("释放即可完成刷新~");
    }

    @Override
    public void onPrepare() {

        startAnim();
    }

    /**
     * Looks for the animation on the background first, then on the image source. Stopping a
     * running animation first makes start begin again from the first frame.
     */
    private void startAnim() {
        ivRefresh.setVisibility(VISIBLE);
        Drawable animBackground = ivRefresh.getBackground();
        if (animBackground == null) {
            animBackground = ivRefresh.getDrawable();
        }
        if (animBackground != null && animBackground instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) animBackground;
            if (ad.isRunning()) {
                ad.stop();
            }
            ad.start();
        }
        tvRefresh.setText("释放即可完成刷新~");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            tvRefresh.setText("释放即可完成刷新~");
        }
        // Restarts the animation if onReset hid the icon and the header is pulled again.
        if (ivRefresh != null && ivRefresh.getVisibility() != VISIBLE)
            startAnim();
        // Posts only on a change of state. For example, offsets -1, 30, 60, 0, 0 post for 30 and
        // for the first 0 only.
        if (y > 0 && mY <= 0 || (y == 0 && mY != 0)) {
            QhHomeRefreshScrollEvent event = new QhHomeRefreshScrollEvent();
            event.setY(y);
            EventBus.getDefault().post(event);
        }
        mY = y;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        tvRefresh.setText("刷新完成");
    }

    /**
     * Ends the refresh cycle. After the animation is stopped and the icon hidden, the next
     * onPrepare or onMove shows and starts it again.
     */
    @Override
    public void onReset() {
        Drawable animBackground = ivRefresh.getBackground();
        if (animBackground == null) {
            animBackground = ivRefresh.getDrawable();
        }
        if (animBackground != null && animBackground instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) animBackground;
            if (ad.isRunning()) {
                ad.stop();
            }
        }
        ivRefresh.setVisibility(INVISIBLE);
    }

    @Override
    public void onRefresh() {
        tvRefresh.setText("正在刷新数据中……");
    }
}
