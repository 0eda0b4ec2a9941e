/*
 * Accepts file names that begin with the prefix followed by a dot, so prefix "log" matches "log.1"
 * but not "logs".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
   public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String fileName) {
        return fileName.startsWith(this.prefix.concat("."));
    }
}
