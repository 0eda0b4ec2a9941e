/*
 * A plain holder; vibrator stays null until something assigns it.
 */
package unnamed;

import android.os.Vibrator;

/** Holds the system vibrator for the image lab's touch feedback. */
public final class VibratorHolder {
    public Vibrator vibrator;
}
