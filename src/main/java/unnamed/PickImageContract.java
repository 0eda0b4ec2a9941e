/*
 * Launches the given Intent unchanged and wraps the returned result code and data into an
 * ActivityResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The launcher ActivityUserInfo.pickImageLauncher runs: it starts the given intent (the cropper)
 * and hands back its result code and data as an ActivityResult.
 */
public final class PickImageContract extends ActivityContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // The input must be an Intent; anything else throws ClassCastException.
        return (Intent) input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
