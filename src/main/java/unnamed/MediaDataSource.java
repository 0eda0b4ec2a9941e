/*
 * Base of MediaQuery, holding the query target, the columns and the condition fragments. The type
 * conditions begin with " AND " so they append straight after a "media_type=?" term; the duration
 * and size conditions are bare terms that the caller joins itself.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where the media picker reads the device's media: MediaStore's files table, the columns it
 * reads, and the selection pieces that keep the listed rows to usable media.
 */
public class MediaDataSource {
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * The names of the columns to read. MediaQuery.parseMediaItem finds _id, _data, mime_type and
     * date_added by name, so their position here doesn't matter to it.
     */
    public static final String[] PROJECTION = {"_id", "_data", "mime_type", "bucket_id", "bucket_display_name", "date_added", "date_modified", "duration", "_size"};

    public final Context context;
    public final MediaConfig config;

    public MediaDataSource(Context context, MediaConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Rows of an image type only. */
    public String imageCondition() {
        return " AND mime_type LIKE 'image/%'";
    }

    /** Rows of a video type only. */
    public String videoCondition() {
        return " AND mime_type LIKE 'video/%'";
    }

    /** Rows of an audio type only. */
    public String audioCondition() {
        return " AND mime_type LIKE 'audio/%'";
    }

    /** Videos and audio need a length. */
    public String timedMediaCondition() {
        // A row whose duration is 0 or missing fails this test and is not listed.
        return "duration > 0";
    }

    /** Every listed file has content. */
    public String commonCondition() {
        return "_size > 0";
    }
}
