/*
 * Offers static checks that return their argument unchanged, so a check can wrap an expression
 * inline.
 */
package unnamed;

/** Argument checks. */
public final class NullChecks {
    /**
     * Private, so this helper class is never instantiated.
     */
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        // An empty string fails just like null does, e.g. "" throws while " " passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
