/*
 * ROOT is shared, while tagged makes a new Logger2 on every call.
 */
package unnamed;

/** Loggers of the Kotlin helper. */
public final class AppLog {
    public static final Logger2 ROOT = new Logger2("PCHAT");

    public static Logger2 tagged(String tag) {
        return new Logger2(tag);
    }
}
