/*
 * Holds the UTF-8 charset and joins names with ';' separators.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextUtil {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * The names joined by ';', or "" for none.
     */
    public static String join(Iterable names) {
        if (names == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object name : names) {
            // Tests the builder, not the position, so an empty first name loses its separator:
            // ["", "b"] gives "b", not ";b"; a null element appends "null".
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(name);
        }
        return sb.toString();
    }
}
