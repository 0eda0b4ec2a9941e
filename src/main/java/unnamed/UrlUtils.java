/*
 * Joins playlist references: resolve() for remote URLs through java.net.URI, join() for files
 * beside a local playlist.
 */
package unnamed;

import java.io.File;
import java.net.URI;

/** URL and path joining for playlists and their segments. */
public final class UrlUtils {
    /** A relative reference resolved against a base URL ("a/b.m3u8" + "c.ts" gives "a/c.ts"). */
    public static String resolve(String base, String relative) {
        try {
            return URI.create(base).resolve(relative.trim()).toString();
        } catch (IllegalArgumentException e) {
            // When either string is not valid URI syntax, the reference comes back as given,
            // untrimmed.
            return relative;
        }
    }

    /**
     * A local name resolved against a local file path the way a relative URL is: the name in the
     * same folder ("/d/list.m3u8" + "k_3" gives "/d/k_3"), as the local playlist refers to it.
     */
    public static String join(String path, String name) {
        // A path with no folder part has no parent, so the name is returned alone.
        return new File(new File(path).getParentFile(), name).getPath();
    }
}
