/*
 * Static MediaStore helpers: one builds a row's content Uri string, one asks the scanner to index
 * a file, and one packs paged query arguments into a Bundle.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/** MediaStore addresses of media rows. */
public final class MediaScanner {
    /** The content Uri of MediaStore row id, in the table of its mime type (images, video, audio, else files). */
    public static String buildContentUri(String mimeType, long id) {
        Uri base;
        // Matching is by prefix, so "image/png" picks the images table. A null mime type, or one
        // that isn't image, video or audio, falls to the files table.
        if (mimeType != null && mimeType.startsWith("image")) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType != null && mimeType.startsWith("video")) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType != null && mimeType.startsWith("audio")) {
            base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            base = MediaStore.Files.getContentUri("external");
        }
        // The id becomes the last path segment; id 42 in the images table gives that table's Uri
        // followed by "/42".
        return ContentUris.withAppendedId(base, id).toString();
    }

    /** Has the media scanner add the file at path to MediaStore. */
    public static void scanFile(android.content.Context context, String path) {
        // The application context is passed, so the scan isn't tied to the caller's context. With
        // no callback, the caller is never told when the scan ends.
        android.media.MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /** Query arguments for one page: selection and its values, at most limit rows from offset, in order. */
    public static android.os.Bundle buildQueryArgs(String selection, String[] selectionArgs, int limit, int offset, String order) {
        android.os.Bundle args = new android.os.Bundle();
        // These keys let one query carry a limit and an offset as well as the selection and order;
        // page 3 of 60-row pages, for example, is limit 60 with offset 120.
        args.putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, order);
        args.putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, limit);
        args.putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, offset);
        return args;
    }
}
