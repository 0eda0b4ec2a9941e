/*
 * Applies stored attribute bytes to a file and lists files beside a given file.
 * applyFileAttributes reads byte 0 as DOS flags when os.name contains "win"; otherwise it reads
 * bytes 2 and 3 as POSIX permissions, using addPermissionIfSet once per permission.
 * listSiblingFiles strips the extension and lists the parent directory through a PrefixFilter
 * built from the remaining name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.DosFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Arrays;
import java.util.HashSet;

public class FileAttributeUtils {
    /**
     * Adds the permission only when the given bit of bitmask is set; the set is never cleared
     * here, so repeated calls accumulate.
     */
    public static void addPermissionIfSet(byte bitmask, int bit, HashSet<PosixFilePermission> permissions, PosixFilePermission permission) {
        if (BitUtils.isBitSet(bitmask, bit))
            permissions.add(permission);
    }

    public static File[] listSiblingFiles(File file) {
        File[] files;
        String name = file.getName();
        int dotIndex = name.lastIndexOf(".");
        // Only the last dot is cut, so "data.tar.gz" gives "data.tar"; a name without a dot is
        // used whole.
        String baseName = (dotIndex != -1) ? name.substring(0, dotIndex) : name;
        // listFiles returns null when the parent cannot be listed, which becomes an empty array; a
        // real result is sorted by path.
        if ((files = file.getParentFile().listFiles(new PrefixFilter(baseName))) == null) {
            files = new File[0];
        } else {
            Arrays.sort(files);
        }
        return files;
    }

    public static void applyFileAttributes(Path path, byte[] attributes) {
        // Null or empty input leaves the file untouched. So does a zero byte 0 on Windows, or
        // zeros in both bytes 2 and 3 elsewhere.
        if (attributes == null || attributes.length == 0)
            return;
        if (System.getProperty("os.name").toLowerCase().contains("win")) {
            // byte 0 carries the DOS attribute bits
            if (attributes[0] != 0) {
                // NOFOLLOW_LINKS changes a link itself rather than its target. A null view skips
                // the update; after an IOException, flags set before the failure stay and the rest
                // are skipped.
                DosFileAttributeView dosFileAttributeView = Files.<DosFileAttributeView>getFileAttributeView(path, DosFileAttributeView.class, new LinkOption[] { LinkOption.NOFOLLOW_LINKS });
                if (dosFileAttributeView != null)
                    try {
                        dosFileAttributeView.setReadOnly(BitUtils.isBitSet(attributes[0], 0));
                        dosFileAttributeView.setHidden(BitUtils.isBitSet(attributes[0], 1));
                        dosFileAttributeView.setSystem(BitUtils.isBitSet(attributes[0], 2));
                        dosFileAttributeView.setArchive(BitUtils.isBitSet(attributes[0], 5));
                    } catch (IOException e) {}
            }
        } else if (System.getProperty("os.name").toLowerCase().contains("mac") || System.getProperty("os.name").toLowerCase().contains("")) {
            // bytes 2 and 3 carry the nine Unix permission bits, low byte first
            if (attributes[2] != 0 || attributes[3] != 0) {
                try {
                    HashSet<PosixFilePermission> permissions = new HashSet<>();
                    // Bit 0 of byte 3 maps to owner read, and bits 7 down to 0 of byte 2 map to
                    // the other eight permissions. So byte 3 = 1 with byte 2 = 0xA4 gives owner
                    // read and write, group read and others read. The set replaces all existing
                    // permissions, and an IOException is ignored.
                    addPermissionIfSet(attributes[3], 0, permissions, PosixFilePermission.OWNER_READ);
                    addPermissionIfSet(attributes[2], 7, permissions, PosixFilePermission.OWNER_WRITE);
                    addPermissionIfSet(attributes[2], 6, permissions, PosixFilePermission.OWNER_EXECUTE);
                    addPermissionIfSet(attributes[2], 5, permissions, PosixFilePermission.GROUP_READ);
                    addPermissionIfSet(attributes[2], 4, permissions, PosixFilePermission.GROUP_WRITE);
                    addPermissionIfSet(attributes[2], 3, permissions, PosixFilePermission.GROUP_EXECUTE);
                    addPermissionIfSet(attributes[2], 2, permissions, PosixFilePermission.OTHERS_READ);
                    addPermissionIfSet(attributes[2], 1, permissions, PosixFilePermission.OTHERS_WRITE);
                    addPermissionIfSet(attributes[2], 0, permissions, PosixFilePermission.OTHERS_EXECUTE);
                    Files.setPosixFilePermissions(path, permissions);
                } catch (IOException e) {}
            }
        }
    }
}
