package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileStorage {
    /**
     * A file in the app's cache folder for the media type (1 images, 2 videos, 3 audio), named
     * prefix + name, or a timestamp when both are empty, + "." + extension.
     */
    public static File getDiskCacheDir(Context context, int mediaType, String prefix, String name, String extension) {
        File dir = new File(context.getCacheDir(), mediaType == 2 ? "video" : mediaType == 3 ? "audio" : "image");
        dir.mkdirs();
        String base = prefix + name;
        if (base.isEmpty()) {
            base = String.valueOf(System.currentTimeMillis());
        }
        return new File(dir, base + "." + extension);
    }

    /** Copies all of in to out and closes both; false when that fails. */
    public static boolean copy(InputStream in, OutputStream out) {
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
