package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;

import com.bl.sdk.utils.UnitUtils;

/**
 * Plays a rise-and-fade animation on a target, starting from near the bottom of the screen.
 */
public class AddOneAnimation {

    private int height;//屏幕高度减去底部偏移

    public AddOneAnimation(Context context, int paddingBottom) {
        // Start Y for the animation: the screen height in pixels minus the bottom padding, which
        // is given in dp and converted to pixels.
        height = context.getResources().getDisplayMetrics().heightPixels - UnitUtils.dip2px(paddingBottom);
    }

    /**
     * 动画执行
     */
    public void doAddOneAnimation(Object target) {
        //Y
        ObjectAnimator onceToMiddle = ObjectAnimator.ofFloat(target, "Y", height, height * 0.5f).setDuration(500);
        ObjectAnimator middleToTop = ObjectAnimator.ofFloat(target, "Y", height * 0.5f, 0f).setDuration(700);
        //透明度
        ObjectAnimator alphaTo0 = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.0f).setDuration(700);

        ObjectAnimator top_wait = ObjectAnimator.ofFloat(target, "Y", height * 0.5f, height * 0.5f).setDuration(1300);

        ObjectAnimator alphaTo1 = ObjectAnimator.ofFloat(target, "alpha", 1f, 1f).setDuration(10);
        ObjectAnimator topToOnce = ObjectAnimator.ofFloat(target, "Y", height, height).setDuration(10);

        AnimatorSet alphaForSuccess = new AnimatorSet();
        // The links of the chain below attach to alphaTo0. It starts after top_wait, which starts
        // after onceToMiddle ends, so the rise and fade begin at 1800 ms. Then topToOnce and
        // alphaTo1 put the target back at the bottom, fully opaque.
        alphaForSuccess.play(onceToMiddle).before(top_wait);
        alphaForSuccess.
                play(alphaTo0).with(middleToTop).after(top_wait)
                .after(onceToMiddle)
                .before(topToOnce).before(alphaTo1);
        alphaForSuccess.start();
    }
}
