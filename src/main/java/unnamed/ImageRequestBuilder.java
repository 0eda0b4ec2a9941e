/*
 * Fluent builder that downloads an image URL into the app's disk cache on a shared background pool
 * and reports the cached File to a LoadTarget on the main thread. Callers set options with apply
 * and the URL with load, then call into, which reads url on the worker thread, so load must come
 * first. A file already present at the cache path is reused without network access. A new download
 * is written to a temporary part file and is renamed into place only after it is complete.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request: download-only requests fetch the URL into the disk cache
 * (cache/image_manager_disk_cache) and hand the File to the target; a cached file is reused.
 */
public final class ImageRequestBuilder {
    /**
     * Shared by every builder, so at most three downloads run at once; daemon threads do not keep
     * the process alive.
     */
    public static final ExecutorService loader = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "image loader");
        thread.setDaemon(true);
        return thread;
    });

    public final Glide glide;
    public final ImageRequestManager manager;
    public final Class resourceClass;
    public final Context context;
    public ImageRequestManager.LoadOptions options;
    public String url;

    public ImageRequestBuilder(Glide glide, ImageRequestManager manager, Class resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public final ImageRequestBuilder apply(ImageRequestManager.LoadOptions options) {
        this.options = options;
        return this;
    }

    public final ImageRequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public final void into(LoadTarget target) {
        // Bound to the main looper so target callbacks always run on the UI thread, whichever pool
        // thread finishes the work.
        Handler main = new Handler(Looper.getMainLooper());
        target.onPrepareLoad(null);
        loader.execute(() -> {
            File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
            // The cache name is the URL's hash in hex plus its length, e.g. a 20-character URL
            // whose hashCode is 255 maps to ff_20; a negative hash gives eight hex digits.
            File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
            try {
                // Existence is the only cache check; download creates this path only by renaming a
                // fully written part file.
                if (!file.exists()) download(dir, file);
                main.post(() -> target.onBitmapLoaded(file));
            } catch (IOException | RuntimeException e) {
                // Reached for I/O failures and for runtime ones such as a non-HTTP URL failing the
                // HttpURLConnection cast; either way the target hears onBitmapFailed on the main
                // thread.
                Logger4.tag("PCHAT-ImagePreloader").warn("load failed: %s, %s", url, e.getMessage());
                main.post(() -> target.onBitmapFailed(null));
            }
        });
    }

    private void download(File dir, File file) throws IOException {
        // The result is ignored; if the directory is still missing, createTempFile below throws
        // IOException.
        dir.mkdirs();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect and 30 s between reads, so a stalled server ends as an IOException
        // instead of holding one of the three pool threads.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // Any status outside 200–299 fails before a part file exists, e.g. 204 / 100 = 2
            // passes and 404 / 100 = 4 throws.
            if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
            // Unique temp name in the same directory, so concurrent downloads never share a part
            // file and the rename stays on one file system.
            File part = File.createTempFile(file.getName(), ".part", dir);
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            // renameTo reports failure by returning false instead of throwing, so the failure is
            // turned into an IOException for the caller.
            if (!part.renameTo(file)) throw new IOException("rename failed: " + file);
        } finally {
            // Runs on success and failure alike, after try-with-resources has closed both streams.
            conn.disconnect();
        }
    }
}
