/*
 * Opens zipFile with the password through zip4j and walks every file header. It extracts the
 * headers that entryFilter accepts into the destination and adds each extracted header to entries
 * when that list is set. Any IOException, including zip4j's ZipException, comes out as a
 * FileParseException naming the archive.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

/**
 * Extracts a zip archive's entries into a folder through zip4j, decrypting them with the password
 * when one is set.
 */
public final class ZipExtractor {
    public List entries;
    public File zipFile;
    public char[] password;
    public ZipEntryFilter entryFilter;

    public void extractAll(String destination) throws FileParseException {
        try (ZipFile zip = new ZipFile(zipFile, password)) {
            for (FileHeader header : zip.getFileHeaders()) {
                // The ZipEntry is built from the name alone, so a filter can judge only the name.
                // A null filter lets every header through.
                if (entryFilter != null && !entryFilter.accept(new ZipEntry(header.getFileName()))) continue;
                zip.extractFile(header, destination);
                if (entries != null) entries.add(header);
            }
        } catch (IOException e) {
            throw new FileParseException("Cannot extract " + zipFile, e);
        }
    }
}
