package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where the picker's media rows come from: the external files table, and the columns read.
 */
public class MediaDataSource {
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION = {"_id", "_data", "mime_type", "date_added", "bucket_id"};

    public final Context context;
    public final MediaConfig config;

    public MediaDataSource(Context context, MediaConfig config) {
        this.context = context;
        this.config = config;
    }
}
