/*
 * Maps a url to a folder name by passing it through HashUtils.md5, so equal urls give equal names.
 */
package unnamed;

/** Folder names derived from URLs, for per-download cache folders. */
public final class PathNames {
    public static String forUrl(String url) {
        return HashUtils.md5(url);
    }
}
