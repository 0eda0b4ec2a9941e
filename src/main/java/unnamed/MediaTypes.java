/*
 * Static entry points: parse forwards to MediaType's package-private parse, and requestPermissions
 * calls the activity's own permission request.
 */
package unnamed;

import android.app.Activity;

public final class MediaTypes {
    public static MediaType parse(String value) {
        return MediaType.parse(value);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
