/*
 * Builds a File for name inside folder, under the directory BaseDirs.getDir returns, creating the
 * folder chain first but not the file.
 */
package unnamed;

import java.io.File;

/** Output paths of the image lab, under its base folder, with their parent folders created. */
public final class PathBuilder {
    public static File build(String folder, String name) {
        File dir = new File(BaseDirs.getDir("OUHE_V1"), folder);
        // mkdirs also creates any missing parents; a folder that already exists is left as it is.
        dir.mkdirs();
        return new File(dir, name);
    }
}
