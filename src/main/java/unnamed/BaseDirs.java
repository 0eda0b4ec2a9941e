/*
 * Static helpers; app must be assigned before getDir is called.
 */
package unnamed;

import android.app.Application;

import java.io.File;

/** The app's base folders: named folders under the app's files folder, and storage volume checks. */
public final class BaseDirs {
    public static Application app;

    /** The folder of that name under the app's files folder, created when missing. */
    public static File getDir(String name) {
        File dir = new File(app.getFilesDir(), name);
        // The result of mkdirs is not checked; a folder that already exists is returned as it is.
        dir.mkdirs();
        return dir;
    }

    /** A storage volume path is offered only when it is a folder the app can write to. */
    public static boolean isUsable(String path) {
        File dir = new File(path);
        return dir.isDirectory() && dir.canWrite();
    }

    /** {base, extension} of a file name; the extension is "" when the name has none. */
    public static String[] splitName(String name) {
        int dot = name.lastIndexOf('.');
        // A dot at index 0, or no dot, means no extension: ".hidden" keeps its whole name as the
        // base, "a.tar.gz" splits at the last dot into a.tar and gz, and "name." gives name with
        // an empty extension.
        if (dot <= 0) {
            return new String[]{name, ""};
        }
        return new String[]{name.substring(0, dot), name.substring(dot + 1)};
    }
}
