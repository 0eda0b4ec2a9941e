/*
 * Thin wrappers over Android's Base64 with NO_WRAP in both directions; decode throws
 * IllegalArgumentException on text that is not valid Base64.
 */
package unnamed;

import android.util.Base64;

/** Base64 (no line breaks) used in requests, db_search and download.xml. */
public final class Base64Decoder {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
