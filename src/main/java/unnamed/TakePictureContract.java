/*
 * Builds a get-content picker intent for a MIME type and reads back the picked Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher ActivityUserInfo.cameraLauncher runs: it lets the user pick an image of the given
 * MIME type and hands back its Uri, or null when nothing was picked.
 */
public final class TakePictureContract extends ActivityContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        // A null input falls back to any image type.
        return new Intent(Intent.ACTION_GET_CONTENT).setType(input == null ? "image/*" : (String) input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent data) {
        // A cancelled pick or missing data gives null.
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
