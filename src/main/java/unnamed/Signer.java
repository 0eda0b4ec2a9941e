/*
 * Keeps a signing secret and builds the text to sign from parameters.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** Holds the signing secret of a lookup account, and builds the text that is signed. */
public class Signer {
    public String secret;

    /** The parameters sorted by name, as name=value pairs joined by &amp;. */
    public static String sign(Map params) {
        StringBuilder text = new StringBuilder();
        // TreeMap orders the keys naturally, so {b=2, a=1} gives "a=1&b=2". The keys must be
        // mutually comparable, and values are appended unencoded.
        for (Object entry : new TreeMap(params).entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(pair.getKey()).append('=').append(pair.getValue());
        }
        return text.toString();
    }
}
