/*
 * Logs at error level; a null message is logged as "null".
 */
package unnamed;

public final class ErrorLog {
    public static void report(String message, Throwable e) {
        android.util.Log.e("ErrorLog", String.valueOf(message), e);
    }
}
