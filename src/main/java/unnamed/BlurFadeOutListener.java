/*
 * Finishes a blur fade-out animation. When it ends, it clears the state's f field. Unless the
 * animation was cancelled, it then hands the image view and state to the manager's a method and
 * logs completion.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

public final class BlurFadeOutListener extends AnimatorListenerAdapter {

    public final BlurManager manager;
    public final BlurState state;
    public final ImageView imageView;
    public boolean cancelled;

    public BlurFadeOutListener(BlurManager manager, BlurState state, ImageView imageView) {
        this.manager = manager;
        this.state = state;
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BlurState state = this.state;
        // This runs before the cancel check, so a cancelled fade also drops f.
        state.f = null;
        if(this.cancelled) {
            return;
        }
        this.manager.a(this.imageView, state);
        Log2.forTag("GaussianBlurManager").info("restore: fade-out completed.");
    }
}
