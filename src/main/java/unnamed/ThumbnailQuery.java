/*
 * One-method hook, so a lambda can supply the cursor for a given uri.
 */
package unnamed;

/** Queries the thumbnail row of a media uri. */
public interface ThumbnailQuery {
    android.database.Cursor queryThumbnail(android.net.Uri uri);
}
