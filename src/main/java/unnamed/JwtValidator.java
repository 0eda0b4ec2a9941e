/*
 * Decides validity from the token's shape and expiry alone: three dot-separated parts, a middle
 * part that decodes as URL-safe Base64 JSON, and an exp claim in seconds later than now.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

/** A JWT is valid while it has three parts and its payload's "exp" lies in the future. */
public final class JwtValidator {
    public static boolean isValid(String token) {
        if (TextUtils.isEmpty(token)) {
            return false;
        }
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return false;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            // A missing exp reads as 0, which is always in the past, so such a token is invalid.
            long exp = new JSONObject(new String(payload, "UTF-8")).optLong("exp", 0L);
            return exp * 1000L > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }
}
