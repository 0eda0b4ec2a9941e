/*
 * Deletes its folder and everything in it, doing nothing while dir is unset.
 */
package unnamed;

import java.io.File;

/** Empties a cache folder (DispatchTask kind 6). */
public class CacheCleaner {
    public File dir;

    public static void clean(CacheCleaner cleaner) {
        if (cleaner.dir != null) DownloadManager.deleteRecursively(cleaner.dir);
    }
}
