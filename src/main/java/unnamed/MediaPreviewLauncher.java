/*
 * All the work happens in the constructor; the scan is requested at once and nothing is kept.
 */
package unnamed;

import android.content.Context;

/** Made for a new camera file: has the media scanner list it, so the gallery shows it. */
public final class MediaPreviewLauncher {
    public MediaPreviewLauncher(Context context, String path) {
        MediaScanner.scanFile(context, path);
    }
}
