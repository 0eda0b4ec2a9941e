/*
 * Builds album and media records straight from a folder's files: findAlbum sums a folder into one
 * AlbumItem, load turns every file into a MediaItem. The isFile filter skips subfolders, and MIME
 * types come from the file extension, falling back to an empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

/** The album of an extra folder that MediaStore doesn't list (e.g. the app's own camera folder). */
public final class CameraAlbumFinder {
    /** An album of the files in dir with the newest one as cover, or null when dir is unset or holds no files. */
    public static AlbumItem findAlbum(Context context, String dir) {
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        File folder = new File(dir);
        File[] files = folder.listFiles(File::isFile);
        // listFiles gives null for a missing or unreadable folder; an empty folder also yields no
        // album.
        if (files == null || files.length == 0) {
            return null;
        }
        File newest = files[0];
        for (File file : files) {
            // Strictly newer only, so among files with equal times the first one listed stays the
            // cover.
            if (file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        AlbumItem album = new AlbumItem();
        // Hash of the absolute path, so the same folder always gets the same id.
        album.bucketId = folder.getAbsolutePath().hashCode();
        album.name = folder.getName();
        album.count = files.length;
        album.firstPath = newest.getAbsolutePath();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(newest.getName()));
        album.firstMimeType = type == null ? "" : type;
        return album;
    }

    /** The media items of the files in dir, or null when dir is unset or can't be listed. */
    public static java.util.ArrayList load(Context context, String dir) {
        File[] files = TextUtils.isEmpty(dir) ? null : new File(dir).listFiles(File::isFile);
        if (files == null) {
            return null;
        }
        java.util.ArrayList list = new java.util.ArrayList();
        for (File file : files) {
            MediaItem item = new MediaItem();
            item.filePath = file.getAbsolutePath();
            item.uri = android.net.Uri.fromFile(file).toString();
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            item.mimeType = type == null ? "" : type;
            // lastModified is in milliseconds, so this keeps whole seconds: 5999 becomes 5.
            item.dateAdded = file.lastModified() / 1000;
            list.add(item);
        }
        return list;
    }
}
