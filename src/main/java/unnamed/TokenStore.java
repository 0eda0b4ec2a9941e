/*
 * Stores the token under "google_id_token" in the private "pchat" preferences; apply writes in the
 * background and replaces any earlier token.
 */
package unnamed;

import android.content.Context;

/** The Google ID token of the last sign-in. */
public final class TokenStore {
    public static void save(Context context, String idToken) {
        context.getSharedPreferences("pchat", Context.MODE_PRIVATE).edit().putString("google_id_token", idToken).apply();
    }
}
