/*
 * Static path helpers: folder and file lookups forward to BaseDirs or the app's files folder, and
 * formatSize turns byte counts into short text.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

/** The app's data files and folders (under the app's files folder, see {@link BaseDirs}). */
public class CacheDirectory {
    public static File getDir(String name) {
        return BaseDirs.getDir(name);
    }

    public static File getFile(String name) {
        return new File(BaseDirs.app.getFilesDir(), name);
    }

    public static File getDataFile(String name) {
        return getFile(name);
    }

    public static boolean isValidPath(String path) {
        return BaseDirs.isUsable(path);
    }

    public static String[] splitFileName(String name) {
        return BaseDirs.splitName(name);
    }

    /** A byte count as B, KB, MB or GB with two decimals above bytes. */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        // Locale.US keeps a dot as the decimal separator on any device; e.g. 1536 gives "1.50KB",
        // while 1023 stays "1023B".
        if (size < 1024L * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        // Sizes of 1 GB and more, e.g. 1610612736 gives "1.50GB".
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
