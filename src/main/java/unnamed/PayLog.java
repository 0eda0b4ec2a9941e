/*
 * Logs through android.util.Log under the tag PayLog; a null error message is logged as the text
 * null.
 */
package unnamed;

/** Log of the pay SDK parts. */
public final class PayLog {
    public static void log(String tag, String message) {
        android.util.Log.i("PayLog", tag + ": " + message);
    }

    public static void logError(Throwable e) {
        android.util.Log.e("PayLog", String.valueOf(e.getMessage()), e);
    }
}
