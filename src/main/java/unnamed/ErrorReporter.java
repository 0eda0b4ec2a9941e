/*
 * Turns messages into exceptions and logs only each exception's string form, its class plus
 * message; nothing is thrown.
 */
package unnamed;

/** Reports unexpected failures to the log. */
public final class ErrorReporter {
    public static void report(Throwable e) {
        Logger3.error("ErrorReporter", String.valueOf(e));
    }

    public static void reportMissingConstant(String message) {
        report(new IllegalArgumentException(message));
    }

    public static void reportNullName(String message) {
        report(new NullPointerException(message));
    }
}
