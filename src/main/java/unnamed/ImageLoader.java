/*
 * Turns a path string into a Bitmap by its prefix, trying assets, files and named drawables, then
 * the plain path, and finally the images cache directory. A lazily created singleton keeps decoded
 * bitmaps in a map keyed by path and hands each one out wrapped in a new BitmapDrawable.
 * getInstance must create and initialize the loader, and HSApplication.instance must be set,
 * before loadImageSync returns anything.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.p2p.main.HSApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vip.psou.pchat.R;

public final class ImageLoader {

    public static final ParamMap iconResIds;

    static {
        ParamMap m = new ParamMap();
        m.put("icon_pchat_narration", R.drawable.icon_pchat_narration);
        m.put("icon_pchat_dlg", R.drawable.icon_pchat_dlg);
        m.put("icon_file_doc", R.drawable.icon_file_doc);
        m.put("icon_file_sys", R.drawable.icon_file_sys);
        m.put("icon_file_code", R.drawable.icon_file_code);
        m.put("icon_folder_unknown", R.drawable.icon_folder_unknown);
        m.put("", R.drawable.ic_ad);
        m.put("ic_filecount", R.drawable.ic_filecount);
        m.put("ic_msg", R.drawable.ic_msg);
        m.put("magnet", R.drawable.magnet);
        m.put("magnet_new", R.drawable.magnet_new);
        m.put("ic_mail", R.drawable.ic_mail);
        iconResIds = m;
    }

    public static Bitmap decodeBitmap(String path) throws IOException {
        if (path.startsWith("file:///android_asset/")) {
            return decodeFromAsset(path.substring("file:///android_asset/".length()));
        }
        if (path.startsWith("file://")) {
            return decodeFromFile(path.substring("file://".length()));
        }
        if (path.startsWith("file:")) {
            return decodeFromFile(path.substring("file:".length()));
        }
        if (path.startsWith("asset://")) {
            return decodeFromAsset(path.substring("asset://".length()));
        }
        if (path.startsWith("res://")) {
            String name = path.substring("res://".length());
            Integer resId = (Integer) iconResIds.get(name);
            if (resId == null) {
                return BitmapFactory.decodeResource(HSApplication.instance.getResources(), R.mipmap.ic_launcher);
            }
            return BitmapFactory.decodeResource(HSApplication.instance.getResources(), resId);
        }
        // A path with no known prefix is tried as given, then relative to the images cache
        // directory.
        File f = new File(path);
        if (f.exists()) {
            return decodeFromFile(f.getAbsolutePath());
        }
        // Fall back to the directory the images were unzipped to
        File fUnzip = new File(DownloadManager.getInstance(HSApplication.instance).getImagesCacheDir(), path);
        if (fUnzip.exists()) {
            Logger4.tag("PCHAT_IMAGE").debug("DecodeBitmap from unzip: %s", fUnzip.getAbsolutePath());
            return decodeFromFile(fUnzip.getAbsolutePath());
        }
        Logger4.tag("PCHAT_IMAGE").warn("DecodeBitmap: file not found, path=%s", path);
        // Callers must handle null when neither location exists.
        return null;
    }

    /**
     * Throws IOException when the asset cannot be opened; try-with-resources closes the stream
     * either way.
     */
    public static Bitmap decodeFromAsset(String path) throws IOException {
        try (InputStream is = HSApplication.instance.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // decodeStream gives null for data it cannot decode, and that null is returned after
            // the warning.
            if (bitmap == null) {
                Logger4.tag("PCHAT_IMAGE").warn("DecodeFromAsset: decodeStream returned null, asset=%s", path);
            }
            return bitmap;
        }
    }

    public static Bitmap decodeFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks for four bytes per pixel, with alpha.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            Logger4.tag("PCHAT_IMAGE").warn("DecodeFromFile: decodeFile returned null, file=%s", path);
        }
        return bitmap;
    }

    public static ImageLoader instance;

    public ConcurrentHashMap cache;
    public ArrayList recentKeys;
    public boolean initialized;
    public ExecutorService executor;

    public static ImageLoader getInstance() {
        if (instance == null) {
            ImageLoader loader = new ImageLoader();
            loader.cache = new ConcurrentHashMap();
            loader.recentKeys = new ArrayList();
            loader.initialized = false;
            instance = loader;
            loader.init();
        }
        return instance;
    }

    /**
     * Creates a pool of three threads, clears both collections and marks the loader ready;
     * loadImageSync refuses to work until initialized is true.
     */
    public final void init() {
        executor = Executors.newFixedThreadPool(3);
        new Handler(Looper.getMainLooper());
        cache.clear();
        recentKeys.clear();
        initialized = true;
        Logger4.tag("PCHAT_IMAGE").debug("Init success");
    }

    public final BitmapDrawable loadImageSync(String path) {
        ConcurrentHashMap cacheRef = this.cache;
        final ArrayList recentKeysRef = this.recentKeys;
        final boolean isInit = this.initialized;
        // Returns null before init has run or before the application instance exists.
        if (!isInit || HSApplication.instance == null) {
            Logger4.tag("PCHAT_IMAGE").error("LoadImageSync failed: not initialized");
            return null;
        }
        if (path == null || path.isEmpty()) {
            Logger4.tag("PCHAT_IMAGE").warn("LoadImageSync: path is null or empty");
            return null;
        }
        Bitmap bitmap = (Bitmap) cacheRef.get(path);
        // A recycled bitmap is treated as a miss, so it is decoded again and its cache entry is
        // replaced.
        if (bitmap != null && !bitmap.isRecycled()) {
            // recentKeys holds each path at most once, in order of first load or hit.
            if (!recentKeysRef.contains(path)) {
                recentKeysRef.add(path);
            }
            // Each call wraps the shared cached bitmap in a new drawable.
            return new BitmapDrawable(HSApplication.instance.getResources(), bitmap);
        }
        try {
            Bitmap decoded = decodeBitmap(path);
            if (decoded != null) {
                // Only successful decodes are cached, so a failing path is decoded again on every
                // call.
                cacheRef.put(path, decoded);
                if (!recentKeysRef.contains(path)) {
                    recentKeysRef.add(path);
                }
                return new BitmapDrawable(HSApplication.instance.getResources(), decoded);
            }
        } catch (Exception e) {
            Logger4.tag("PCHAT_IMAGE").exception(e, "LoadImageSync exception: %s", path);
        }
        return null;
    }
}
