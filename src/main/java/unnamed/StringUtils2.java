package unnamed;

/**
 * UNINITIALIZED marks a LazyValue whose initializer has not run yet.
 */
public final class StringUtils2 {
    public static final StringUtils2 UNINITIALIZED = new StringUtils2();

    /** The text as a CharSequence to append. */
    public static CharSequence toCharSequence(String text) {
        return text;
    }
}
