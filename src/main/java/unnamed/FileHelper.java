/*
 * Creates any missing parent folders first, so FileUtils can write to a path whose folder does not
 * exist yet.
 */
package unnamed;

import java.io.File;

/** Writes text files, creating their folder. */
public final class FileHelper {
    public static void writeText(File file, String text) {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileUtils.writeStringToFile(file, text);
    }
}
