/*
 * Copies each animation frame's value onto an AnimatedView: modes 0 and 1 set its alpha, and any
 * other mode stores it as progress and invalidates the view so it redraws. The animator must
 * produce Float values, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final int mode;
  public final AnimatedView view;

  public ViewAnimatorListener(AnimatedView view, int mode) {
    super();
    this.mode = mode;
    this.view = view;
  }

  @Override public final void onAnimationUpdate(ValueAnimator animation) {
    switch (mode) {
      case 0: {
        view.setAlpha((Float) animation.getAnimatedValue());
        break;
      }
      case 1: {
        view.setAlpha((Float) animation.getAnimatedValue());
        break;
      }
      default: {
        view.progress = (Float) animation.getAnimatedValue();
        view.invalidate();
        break;
      }
    }
  }
}
