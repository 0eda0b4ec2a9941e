/*
 * Builds a GET_CONTENT picker intent that is limited to openable content, and turns the picker's
 * reply back into the chosen Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Lets the user pick content of the given mime type; the output is its Uri, or null. */
public final class FilePickContract extends ActivityContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }
}
