/*
 * Static threshold starting at INFO; the private constructor blocks instantiation.
 */
package unnamed;

/** Log settings: the level from which messages are written (android.util.Log levels). */
public final class LogSettings {
    public static int level = android.util.Log.INFO;

    private LogSettings() {
    }
}
