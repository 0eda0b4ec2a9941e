package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;

/**
 * Selects the image and video rows of all folders (folderId -1) or of one folder.
 */
public class MediaQuery extends MediaDataSource {
    public MediaQuery(Context context, MediaConfig config) {
        super(context, config);
    }

    public String buildSelection(long folderId) {
        String selection = "(media_type=? OR media_type=?) AND _size>0";
        return folderId == -1 ? selection : selection + " AND bucket_id=?";
    }

    public String[] buildSelectionArgs(long folderId) {
        return folderId == -1 ? new String[]{"1", "3"} : new String[]{"1", "3", String.valueOf(folderId)};
    }

    public MediaItem parseMediaItem(Cursor cursor) {
        MediaItem item = new MediaItem();
        item.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        item.filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
        item.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
        item.uri = ContentUris.withAppendedId(QUERY_URI, item.id).toString();
        return item.filePath == null ? null : item;
    }
}
