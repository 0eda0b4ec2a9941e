/*
 * Runs two ValueAnimators on an AnimatedView. settle animates from a given value to 1 over 200 ms
 * with deceleration, and startLoop animates 0 to 1 over 1 s linearly; listeners built with modes 1
 * and 2 apply the values and react to the end. Each starter first cancels its own previous
 * animator and does nothing without a view. stopAll clears the loop and the pending hideCallback
 * but not a settle, and settle does not stop the loop.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class ScrollAnimator {
  public final DispatchTask hideCallback = new DispatchTask(this, 11);
  
  public ValueAnimator loopAnimator;
  
  public ValueAnimator settleAnimator;
  
  public int animationState = 0;
  
  public ViewGroup container;
  
  public AnimatedView view;
  
  public final void cancelSettle() {
    ValueAnimator valueAnimator = this.settleAnimator;
    if (valueAnimator != null) {
      // The field is cleared before cancel() so listener callbacks run by cancel already see no
      // active animator.
      this.settleAnimator = null;
      valueAnimator.cancel();
    } 
  }
  
  public final void settle(float from) {
    cancelSettle();
    AnimatedView animatedView = this.view;
    if (animatedView == null)
      return; 
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] { from, 1.0F });
    valueAnimator.setDuration(200L);
    valueAnimator.setInterpolator(new DecelerateInterpolator());
    valueAnimator.addUpdateListener(new ViewAnimatorListener(animatedView, 1));
    valueAnimator.addListener(new FadeAnimatorListener(this, animatedView, 1));
    this.settleAnimator = valueAnimator;
    valueAnimator.start();
  }
  
  public final void startLoop() {
    stopAll();
    AnimatedView animatedView = this.view;
    if (animatedView == null)
      return; 
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] { 0.0F, 1.0F });
    valueAnimator.setDuration(1000L);
    valueAnimator.setInterpolator(new LinearInterpolator());
    valueAnimator.addUpdateListener(new ViewAnimatorListener(animatedView, 2));
    valueAnimator.addListener(new FadeAnimatorListener(this, animatedView, 2));
    this.loopAnimator = valueAnimator;
    valueAnimator.start();
  }
  
  public final void stopAll() {
    View view = this.view;
    if (view != null)
      view.removeCallbacks(this.hideCallback); 
    ValueAnimator valueAnimator = this.loopAnimator;
    if (valueAnimator != null) {
      this.loopAnimator = null;
      valueAnimator.cancel();
    } 
  }
}
