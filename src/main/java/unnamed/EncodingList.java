/*
 * A fixed two-entry list, ISO-8859-1 then UTF-8; Arrays.asList forbids adding or removing entries.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Charsets tried, in order, to recover the bytes of a header value. */
public final class EncodingList {
    public static final List<String> candidates = Arrays.asList("ISO-8859-1", "UTF-8");

    private EncodingList() {
    }
}
