/*
 * Logs an error at error level, with message category/name and its stack trace.
 */
package unnamed;

/** Error statistics of the pay SDK parts (logged). */
public final class StatReporter {
    public static void reportError(android.content.Context context, String category, String name, Throwable e) {
        android.util.Log.e("StatReporter", category + "/" + name, e);
    }
}
