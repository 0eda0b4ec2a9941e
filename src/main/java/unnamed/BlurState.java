/*
 * A plain holder of the drawable from before the blur and its fade animator, filled in by its
 * users.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

/**
 * One blurred view: the image it showed before, and the fade animation running on it (f).
 */
public final class BlurState {
    public Drawable original;
    public Animator f;
}
