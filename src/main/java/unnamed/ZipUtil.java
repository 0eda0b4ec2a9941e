/*
 * Unpacks a zip stream entry by entry into a folder, making directories as needed and copying each
 * file through one reused buffer. An entry whose canonical target lies outside the folder stops
 * the unpack with an IOException, and files written before it stay on disk.
 */
package unnamed;

public final class ZipUtil {
    /** Unpacks the zip into the folder; entries leaving the folder are refused. */
    public static void unzip(String zipPath, String destDir) throws java.io.IOException {
        java.io.File dest = new java.io.File(destDir);
        // The trailing separator stops sibling folders from matching: with dest /data/out, an
        // entry resolving to /data/out2/x fails the check against /data/out/.
        String root = dest.getCanonicalPath() + java.io.File.separator;
        try (java.util.zip.ZipInputStream zis = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zipPath))) {
            java.util.zip.ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                java.io.File out = new java.io.File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) throw new java.io.IOException("bad entry: " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created for file entries too, because an archive need not list a
                // directory before its files.
                out.getParentFile().mkdirs();
                try (java.io.OutputStream os = new java.io.FileOutputStream(out)) {
                    int n;
                    while ((n = zis.read(buf)) != -1) os.write(buf, 0, n);
                }
            }
        }
    }
}
