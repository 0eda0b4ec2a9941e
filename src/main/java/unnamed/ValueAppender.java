/*
 * Appends a single value to a StringBuilder, using the formatter when one is given and otherwise
 * choosing how to append from the value's type.
 */
package unnamed;

import java.io.IOException;

public class ValueAppender {
    /**
     * A non-null formatter always wins, and its result must be a CharSequence. Without one, null
     * and CharSequence values are appended as text, a Character as one char and anything else
     * through toString.
     */
    public static void appendValue(StringBuilder sb, Object value, ValueFormatter formatter) throws IOException {
        if (formatter != null) {
            sb.append((CharSequence) formatter.invoke(value));
            return;
        }
        boolean z;
        // null is appended through the CharSequence overload, which writes the four characters
        // "null".
        if (value == null) {
            z = true;
        } else if (value instanceof CharSequence) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            sb.append((CharSequence) value);
        } else if (value instanceof Character) {
            sb.append(((Character) value).charValue());
        } else {
            sb.append(value.toString());
        }
    }
}
