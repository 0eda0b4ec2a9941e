/*
 * Wraps Objects.equals as a null-safe test, e.g. equal(null, "") is false.
 */
package unnamed;

import java.util.Objects;

/**
 * Object helpers.
 */
public final class ObjectUtils {
    /** True when both are null or a.equals(b). */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
