package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a zip archive's entries into a folder. Encrypted entries are not supported (a
 * password is kept but not used); they fail to extract.
 */
public final class ZipExtractor {
    public List entries;
    public File zipFile;
    public char[] password;
    public ZipEntryFilter entryFilter;

    public void extractAll(String destination) throws FileParseException {
        File dest = new File(destination);
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> all = zip.entries();
            while (all.hasMoreElements()) {
                ZipEntry entry = all.nextElement();
                if (entryFilter != null && !entryFilter.accept(entry)) continue;
                File out = new File(dest, entry.getName());
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream o = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) o.write(buf, 0, n);
                }
                if (entries != null) entries.add(entry);
            }
        } catch (IOException e) {
            throw new FileParseException("Cannot extract " + zipFile, e);
        }
    }
}
