/*
 * UNINITIALIZED is one shared instance and is compared by identity; toCharSequence returns its
 * String unchanged, as String is a CharSequence.
 */
package unnamed;

/**
 * UNINITIALIZED marks a LazyValue whose initializer has not run yet.
 */
public final class UninitializedValue {
    public static final UninitializedValue UNINITIALIZED = new UninitializedValue();

    /** The text as a CharSequence to append. */
    public static CharSequence toCharSequence(String text) {
        return text;
    }
}
