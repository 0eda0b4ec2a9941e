/*
 * Text forms of arrays.
 */
package unnamed;

/** Arrays as text. */
public final class ArrayText {
    private ArrayText() {
    }

    /** The bytes joined by the separator, after the prefix (null for none); the mask marks defaulted arguments. */
    public static String joinToText(byte[] bytes, CharSequence separator, CharSequence prefix, int defaultsMask) {
        StringBuilder builder = new StringBuilder();
        if (prefix != null) {
            builder.append(prefix);
        }
        // An empty array yields just the prefix.
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            // Each byte is appended as a signed decimal: {1, -2} with separator ", " and prefix
            // "[" gives "[1, -2", with nothing added at the end.
            builder.append(bytes[i]);
        }
        return builder.toString();
    }
}
