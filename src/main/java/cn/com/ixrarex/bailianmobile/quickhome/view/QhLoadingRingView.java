/*
 * Inflates a ring image into this RelativeLayout and spins it with a rotate animation loaded from
 * resources. The one- and two-argument constructors chain to the three-argument one, so init runs
 * once for each instance. Nothing starts the spin on construction; the caller must call
 * startAnimation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class QhLoadingRingView extends RelativeLayout {

  private Animation loadingAnim;
  private View ivLoadingRing;

  public QhLoadingRingView(Context context) {
    this(context, null);
  }

  public QhLoadingRingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QhLoadingRingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.widget_qh_loading_ring, this);
    ivLoadingRing = findViewById(R.id.iv_loading_ring);
    loadingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.qh_rotate_loading_ring);
    // Setting a linear interpolator replaces the one in the animation resource, so the ring turns
    // at a constant speed.
    loadingAnim.setInterpolator(new LinearInterpolator());
  }

  /**
   * Restarts the same Animation object on the ring view each time it is called.
   */
  public void startAnimation() {
    ivLoadingRing.startAnimation(loadingAnim);
  }
}
