/*
 * Returns its argument unchanged, throwing NullPointerException with the message when it is null.
 */
package unnamed;

public final class CheckUtil {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
