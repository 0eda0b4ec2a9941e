/*
 * Holds one process-wide mode, 0 until assigned; the class cannot be instantiated.
 */
package unnamed;

/** The default validation mode. */
public final class ValidationDefaults {
    public static int mode;

    private ValidationDefaults() {
    }
}
