/*
 * On each animation frame, moves the overlay's crop rectangle away from startRect by the animated
 * fraction of (translationX, translationY) and redraws it. When overlay.L is set, it also passes
 * that frame's step to the view it holds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

public final class CropOverlayAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final OverlayView overlay;
    public final int translationX;
    public final int translationY;
    public final RectF startRect;
    public float lastFraction;

    public CropOverlayAnimator(OverlayView overlay, int translationX, int translationY, RectF startRect) {
        this.overlay = overlay;
        this.translationX = translationX;
        this.translationY = translationY;
        this.startRect = startRect;
        lastFraction = 0f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // This is an absolute offset: translationX 100 at animated value 0.25 gives tx 25.
        float tx = translationX * ((Float) valueAnimator.getAnimatedValue());
        float ty = translationY * ((Float) valueAnimator.getAnimatedValue());

        // The rectangle is rebuilt from startRect every frame, so its position cannot drift from
        // rounding or skipped frames.
        overlay.a.set(new RectF(
                startRect.left + tx,
                startRect.top + ty,
                startRect.right + tx,
                startRect.bottom + ty));
        overlay.a();
        overlay.postInvalidate();

        if (overlay.L != null) {
            // This is the step since the previous frame: going from 0.25 to 0.5 with translationY
            // 40 gives dy 10, so the steps add up to the whole translation.
            float dx = translationX * (((Float) valueAnimator.getAnimatedValue()) - lastFraction);
            float dy = translationY * (((Float) valueAnimator.getAnimatedValue()) - lastFraction);
            ((CropViewHolder) overlay.L).view.a.d(dx, dy);
        }
        // This must come after the step is computed, which reads the previous value.
        lastFraction = (Float) valueAnimator.getAnimatedValue();
    }
}
