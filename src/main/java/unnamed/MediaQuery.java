/*
 * Builds the picker's MediaStore queries from the shared config. buildSelection and
 * buildSelectionArgs must be called with the same bucketId and unchanged chooseMode, because each
 * "?" of the one is filled by the matching value of the other. parseMediaItem then turns each
 * resulting row into a MediaItem.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

/** The picker's media loader: the album list (see {@link AlbumListLoader}) and the media of one album. */
public final class MediaQuery extends MediaDataSource {
    public MediaQuery(Context context, MediaConfig config) {
        super(context, config);
    }

    /** Loads the album list in the background and hands it to the fragment of the request. */
    public void loadAlbums(LoadRequest request) {
        AsyncLoader.execute(new AlbumListLoader(this, request));
    }

    /** Rows of the chosen kind of media (as for the album list), of album bucketId unless it is -1 (all). */
    public String buildSelection(long bucketId) {
        int mode = config.chooseMode;
        String selection;
        if (mode == 1) {
            selection = "media_type=?" + imageCondition() + " AND " + commonCondition();
        } else if (mode == 2) {
            selection = "media_type=?" + videoCondition() + " AND " + timedMediaCondition();
        } else if (mode == 3) {
            selection = "media_type=?" + audioCondition() + " AND " + timedMediaCondition();
        } else {
            // Mode 0 and any value outside 1 to 3 come here. AND binds tighter than OR, so images
            // pass without a duration while videos need one, and the size test then covers both.
            // Mode 1 also tests size, but modes 2 and 3 test only duration.
            selection = "(media_type=?" + imageCondition() + " OR media_type=?" + videoCondition() + " AND " + timedMediaCondition() + ") AND " + commonCondition();
        }
        // A bucketId of -1 means every album. Otherwise the whole selection is wrapped first, e.g.
        // mode 1 with bucket 42 gives "(media_type=? AND mime_type LIKE 'image/%' AND _size > 0)
        // AND bucket_id=?".
        return bucketId == -1 ? selection : "(" + selection + ") AND bucket_id=?";
    }

    /** The values of buildSelection's placeholders: MediaStore media types (1 image, 3 video, 2 audio), then the album. */
    public String[] buildSelectionArgs(long bucketId) {
        int mode = config.chooseMode;
        // There is one value per media_type=? in buildSelection's order; mode 0 gives {"1","3"}
        // for its image term and then its video term.
        String[] types = mode == 1 ? new String[]{"1"} : mode == 2 ? new String[]{"3"} : mode == 3 ? new String[]{"2"} : new String[]{"1", "3"};
        if (bucketId == -1) {
            return types;
        }
        // The album id goes last, matching the trailing bucket_id=?; e.g. mode 0 with bucket 42
        // gives {"1","3","42"}.
        String[] args = java.util.Arrays.copyOf(types, types.length + 1);
        args[types.length] = String.valueOf(bucketId);
        return args;
    }

    /** The media item of the cursor's current row. */
    public MediaItem parseMediaItem(Cursor cursor) {
        MediaItem item = new MediaItem();
        item.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        item.filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
        // The content Uri is built from the mime type and id rather than read from a column.
        item.uri = MediaScanner.buildContentUri(item.mimeType, item.id);
        item.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
        return item;
    }
}
