/*
 * Builds on URLEncoder's UTF-8 form encoding and patches the three characters where it differs
 * from RFC 3986.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes as RFC 3986 asks: a space becomes %20, '*' %2A and '~' stays.
 */
public final class UrlEncoder {
    public static String encode(String value) {
        return encode(value, true);
    }

    /**
     * keepSlashes leaves '/' unencoded, for paths. null gives "".
     */
    public static String encode(String value, boolean keepSlashes) {
        if (value == null) {
            return "";
        }
        try {
            // Example: "a b*~/" first becomes "a+b*%7E%2F", then "a%20b%2A~%2F"; a literal '+' was
            // already %2B, so only spaces turn into %20.
            String encoded = URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
            // With keepSlashes the example ends as "a%20b%2A~/".
            return keepSlashes ? encoded.replace("%2F", "/") : encoded;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
