/*
 * Exposes window insets through an impl chosen by platform version. The private constructor picks
 * InsetsConsumerApi30 from API 30 on and the base below that. The public constructor always uses
 * the base, with no platform insets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/** Window insets as the app reads them: a platform WindowInsets behind a version-specific impl. */
public class WindowInsetsWrapper {
    public final WindowInsetsImplBase impl;
    /**
     * Field initialisers run before the constructor body, so InsetsCompat is built while impl is
     * still null.
     */
    public final InsetsCompat compat = new InsetsCompat(this);

    public WindowInsetsWrapper() {
        this.impl = new WindowInsetsImplBase(this, null);
    }

    private WindowInsetsWrapper(WindowInsets insets) {
        this.impl = Build.VERSION.SDK_INT >= 30 ? new InsetsConsumerApi30(this, insets) : new WindowInsetsImplBase(this, insets);
    }

    /** The top inset of the system bars. */
    public int getTop() {
        return compat.getSystemBars().top;
    }

    /** Wraps platform insets dispatched to the given view (null when there is none). */
    public static WindowInsetsWrapper fromPlatform(View view, WindowInsets insets) {
        return new WindowInsetsWrapper(insets);
    }
}
