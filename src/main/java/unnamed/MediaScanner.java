package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

/** MediaStore addresses of media rows. */
public final class MediaScanner {
    /** The content Uri of MediaStore row id, in the table of its mime type (images, video, audio, else files). */
    public static String buildContentUri(String mimeType, long id) {
        Uri base;
        if (mimeType != null && mimeType.startsWith("image")) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType != null && mimeType.startsWith("video")) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType != null && mimeType.startsWith("audio")) {
            base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            base = MediaStore.Files.getContentUri("external");
        }
        return ContentUris.withAppendedId(base, id).toString();
    }
}
