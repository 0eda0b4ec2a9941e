/*
 * String checks on paths and MIME types. The image, video and gif tests look up the type from the
 * file extension through MimeTypeMap, then compare its prefix or its whole value.
 */
package unnamed;

import android.webkit.MimeTypeMap;

public final class PathUtils {
    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    /** Whether the text has the type/subtype form of a MIME type. */
    public static boolean isValidMime(String mimeType) {
        // indexOf > 0 needs a slash that is not the first character: image/png passes, while /png,
        // png and null fail.
        return mimeType != null && mimeType.indexOf('/') > 0;
    }

    /** The MIME type that the file's extension stands for, or null. */
    public static String mimeTypeOf(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // The extension is lowercased before lookup: photo.JPG gives jpg, which maps to
        // image/jpeg.
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    private static boolean mimeStarts(String path, String prefix) {
        String mime = mimeTypeOf(path);
        return mime != null && mime.startsWith(prefix);
    }

    public static boolean isImage(String path) {
        return mimeStarts(path, "image/");
    }

    public static boolean isVideo(String path) {
        return mimeStarts(path, "video/");
    }

    public static boolean isGif(String path) {
        return "image/gif".equals(mimeTypeOf(path));
    }
}
