/*
 * Resolves a content Uri to a file path through its _data column, and copies one stream to
 * another. Both methods absorb failures and return a fallback value instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Files behind content Uris. */
public final class FileStorage {
    /** The file path of a content Uri (its _data column), or the Uri's own path when it has none. */
    public static String getPath(Context context, Uri uri) {
        // A null cursor is allowed here, because try-with-resources skips closing it. A provider
        // without _data may throw, and the catch turns that into the Uri-path fallback.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // no such row or column: fall back to the Uri's path
        }
        return uri.getPath();
    }

    /** Copies in to out and closes both; false when reading or writing fails. */
    public static boolean copy(java.io.InputStream in, java.io.OutputStream out) {
        // Both streams close on every path. An IOException raised while closing also lands in the
        // catch, so the method returns false even after a full copy.
        try (java.io.InputStream input = in; java.io.OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
