/*
 * Loads images on three worker threads and delivers them on the main thread. displayImage records
 * the uri that each view wants in pending, then tries the memory cache, and otherwise has a worker
 * call load. load picks a source by uri prefix, may read or fill the disk cache and has decode
 * subsample to the target size. Back on the main thread, a result is shown only if pending still
 * holds its uri, and show clears that entry. For a non-empty uri, callbacks get onStarted, then
 * onBitmapLoaded with a bitmap or null, unless a newer request for the same view replaced theirs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.p2p.main.HSApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images in ImageViews: drawable://id, file://path, content:// and http(s):// uris, decoded
 * off the main thread and set on it, with an optional memory cache and disk cache (app cache
 * folder). A view shows only the image of the last uri asked for it.
 */
public class ImageDisplayHelper {
    /**
     * LruCache's default size counts entries, so up to 64 bitmaps are kept whatever their byte
     * size.
     */
    public final LruCache<String, Bitmap> memoryCache = new LruCache<>(64);
    /**
     * Weak keys let a discarded view drop out; each value is the last uri asked for that view,
     * which is how stale results are skipped.
     */
    public final Map<ImageView, String> pending = new WeakHashMap<>();
    public final ExecutorService workers = Executors.newFixedThreadPool(3);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** As the scanner view's result callback (BarcodeView.N): its ScanCallback and its DecoratedBarcodeView. */
    public Object first;
    public Object second;

    public void displayImage(String uri, ImageView view, DisplayOptions options) {
        displayImage(uri, view, options, null);
    }

    public void displayImage(final String uri, final ImageView view, final DisplayOptions options, final BitmapCallback callback) {
        final ImageRequest request = new ImageRequest(uri, view);
        // An empty uri also drops the pending entry, so a load still running for this view cannot
        // overwrite the empty image.
        if (TextUtils.isEmpty(uri)) {
            pending.remove(view);
            if (options != null && options.emptyRes != 0) view.setImageResource(options.emptyRes);
            if (callback != null) callback.onBitmapLoaded(request, null);
            return;
        }
        // This is recorded before loading starts, so a later request for the view replaces it: ask
        // for A and then B, and if A finishes last it is dropped.
        pending.put(view, uri);
        if (callback != null) callback.onStarted();
        Bitmap cached = options != null && options.cacheInMemory ? memoryCache.get(uri) : null;
        if (cached != null) {
            // A cache hit is shown right away on the calling thread and skips the loading image.
            show(request, cached, options, callback);
            return;
        }
        if (options != null && options.loadingRes != 0) view.setImageResource(options.loadingRes);
        final Context context = view.getContext().getApplicationContext();
        workers.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(context, uri, options);
                // The bitmap is cached even when the view has moved on to another uri, so a later
                // request can still use it.
                if (bitmap != null && options != null && options.cacheInMemory) memoryCache.put(uri, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, and a replaced result is dropped without
                        // touching the view or the callbacks.
                        if (uri.equals(pending.get(view))) show(request, bitmap, options, callback);
                    }
                });
            }
        });
    }

    private void show(ImageRequest request, Bitmap bitmap, DisplayOptions options, BitmapCallback callback) {
        // Clearing the entry means that when two loads of the same uri race for one view, only the
        // first result is shown.
        pending.remove(request.view);
        if (bitmap != null) {
            request.view.setImageBitmap(bitmap);
            // The displayer runs after the bitmap is set; a null bitmap shows failRes if one is
            // set, and otherwise leaves the view as it was.
            if (options != null && options.displayer != null) options.displayer.onBitmapLoaded(request, bitmap);
        } else if (options != null && options.failRes != 0) {
            request.view.setImageResource(options.failRes);
        }
        if (callback != null) callback.onBitmapLoaded(request, bitmap);
    }

    private static File diskFile(String uri) {
        // The file name is the uri's hash code in hex, so a hash of 255 gives img_ff.
        return new File(HSApplication.instance.getCacheDir(), "img_" + Integer.toHexString(uri.hashCode()));
    }

    /** Decodes the uri's image, or null when it can't be had. */
    public Bitmap load(Context context, String uri, DisplayOptions options) {
        try {
            byte[] data;
            if (uri.startsWith("drawable://")) {
                return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(uri.substring(11)));
            } else if (uri.startsWith("file://")) {
                data = readFile(new File(uri.substring(7)));
            } else if (uri.startsWith("content://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
                    data = readAll(in);
                }
            } else {
                // Every other uri is opened as a URL, so the disk cache applies only to these
                // loads.
                File disk = diskFile(uri);
                if (options != null && options.cacheOnDisk && disk.exists()) {
                    data = readFile(disk);
                } else {
                    HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    try (InputStream in = conn.getInputStream()) {
                        data = readAll(in);
                    } finally {
                        conn.disconnect();
                    }
                    // The disk file is written only after the whole download has been read into
                    // memory.
                    if (options != null && options.cacheOnDisk) {
                        try (FileOutputStream out = new FileOutputStream(disk)) {
                            out.write(data);
                        }
                    }
                }
            }
            return decode(data, options);
        } catch (Exception | OutOfMemoryError e) {
            Logger4.tag("IMAGE").warn("load %s: %s", uri, String.valueOf(e));
            return null;
        }
    }

    private static byte[] readFile(File file) throws java.io.IOException {
        try (InputStream in = new java.io.FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Bitmap decode(byte[] data, DisplayOptions options) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (options != null) {
            o.inPreferredConfig = options.bitmapConfig;
            if (options.targetSize != null && options.targetSize.width > 0 && options.targetSize.height > 0) {
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, o);
                int sample = 1;
                // Doubles the sample while both halved sides still reach the target, so neither
                // side ends up below it: 4000x3000 for a 1000x700 target gives 2, then 4
                // (1000x750), then stops because 500 < 1000.
                while (o.outWidth / (sample * 2) >= options.targetSize.width && o.outHeight / (sample * 2) >= options.targetSize.height) {
                    sample *= 2;
                }
                o.inJustDecodeBounds = false;
                o.inSampleSize = sample;
            }
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, o);
    }
}
