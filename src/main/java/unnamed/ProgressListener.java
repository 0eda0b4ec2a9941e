/*
 * Copies each animated Float value into one of two ProgressView fields, chosen by kind, then
 * invalidates the view so it redraws with the new value.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Kind 0: advances the shimmer of a ProgressView. Kind 1: its drawn progress. */
public final class ProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressView view;
    public final int kind;

    public ProgressListener(ProgressView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator such as ValueAnimator.ofFloat; an animator producing
        // other types would throw ClassCastException here.
        float value = (Float) animation.getAnimatedValue();
        if (kind == 0) {
            view.shimmerPhase = value;
        } else {
            view.displayedFraction = value;
        }
        view.invalidate();
    }
}
