/*
 * Writes error messages to the Android log under tag Signer.
 */
package unnamed;

import android.util.Log;

public final class SignerLog {
    public static void error(String message) {
        Log.e("Signer", message);
    }
}
