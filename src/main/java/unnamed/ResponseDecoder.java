package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes a reply body the server sent encoded (response header p2p_encode, asked for with the
 * request parameter p2p_encode): Base64 of the UTF-8 text. A body that is not Base64 is kept.
 */
public final class ResponseDecoder {
    public static String decode(String body, String key) {
        try {
            return new String(Base64.decode(body.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return body;
        }
    }
}
