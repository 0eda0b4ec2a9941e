/*
 * Runs at the end of a fade, which includes a cancelled fade; it forces full alpha and visibility,
 * so the panel is shown however the animation stopped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Ends the promotion panel's fade-in fully shown. */
public final class AnimationEndListenerQr extends AnimatorListenerAdapter {
    public final JsScope views;

    public AnimationEndListenerQr(JsScope views) {
        this.views = views;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // promoLayout must hold a View, or this cast throws ClassCastException.
        View panel = (View) views.promoLayout;
        panel.setAlpha(1.0F);
        panel.setVisibility(View.VISIBLE);
    }
}
