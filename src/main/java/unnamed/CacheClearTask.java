/*
 * Deletes each entry of the image cache folder, then logs one debug line.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Clears the image disk cache (cache/image_manager_disk_cache) off the UI thread. */
public final class CacheClearTask implements Runnable {
    public final Context context;
    public final int kind;

    public CacheClearTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        File[] files = new File(context.getCacheDir(), "image_manager_disk_cache").listFiles();
        // listFiles gives null when the folder is missing, so nothing is deleted then.
        if (files != null) {
            // Top-level entries only; deleting a non-empty subfolder fails without notice.
            for (File file : files) file.delete();
        }
        Logger4.of("PCHAT_DB").debug("%s", "磁盘缓存已清除");
    }
}
