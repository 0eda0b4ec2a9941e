/*
 * Refuses only entries whose name ends with a slash, which is the test ZipEntry.isDirectory
 * applies.
 */
package unnamed;

import java.util.zip.ZipEntry;

/** Chooses the archive entries to extract: every file entry. */
public class ZipEntryFilter {
    public boolean accept(ZipEntry entry) {
        return !entry.isDirectory();
    }
}
