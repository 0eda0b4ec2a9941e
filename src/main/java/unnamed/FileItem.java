/*
 * This is the sort key for browser rows; storage roots (type 1) and folders (type 2) both rank as
 * non-files.
 */
package unnamed;

/**
 * One row of the file browser: type 1 a storage root, 2 a folder, 3 a file. Folders sort before
 * files, the ".." entry first, then by name.
 */
public final class FileItem implements Comparable<FileItem> {
    public String name = "";
    public String path = "";
    public int type;
    public int iconRes;
    public int category;
    public String sizeText = "";

    @Override
    public final int compareTo(FileItem other) {
        if (this.name.equals("..") != other.name.equals("..")) {
            return this.name.equals("..") ? -1 : 1;
        }
        if ((this.type == 3) != (other.type == 3)) {
            return this.type == 3 ? 1 : -1;
        }
        // Case is ignored here: "Docs" (2), "b.txt" (3) and "A.txt" (3) sort as Docs, A.txt,
        // b.txt.
        return this.name.compareToIgnoreCase(other.name);
    }
}
