package unnamed;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;

/**
 * The media files of the app's own album folder.
 */
public final class CameraAlbumFinder {
    /** One item a file of dir, or null when there is no such folder or it is empty. */
    public static ArrayList load(Context context, String dir) {
        File[] files = dir == null ? null : new File(dir).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return null;
        }
        ArrayList items = new ArrayList();
        for (File file : files) {
            MediaItem item = new MediaItem();
            item.filePath = file.getAbsolutePath();
            item.uri = item.filePath;
            String name = file.getName();
            item.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
            item.dateAdded = file.lastModified() / 1000L;
            items.add(item);
        }
        return items;
    }
}
