/*
 * Deletes a file or a whole folder tree depth-first and ignores the result of each delete.
 */
package unnamed;

public final class FileUtil {
    public static void deleteRecursively(String path) {
        delete(new java.io.File(path));
    }

    private static void delete(java.io.File file) {
        java.io.File[] children = file.listFiles();
        // Children go first, because File.delete fails on a folder that is not empty.
        if (children != null) for (java.io.File child : children) delete(child);
        file.delete();
    }
}
