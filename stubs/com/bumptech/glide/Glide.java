// Stand-in for com.bumptech.glide.Glide (Glide is an AAR, not usable here): one instance per
// process holding the memory cache (c_2), bitmap pool (b) and byte array pool (p) that the code
// clears; c() gives the request manager whose requests download into the disk cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import unnamed.ByteArrayPool;
import unnamed.ImageRequestManager;
import unnamed.SizeBoundedCache;

public class Glide {
    /** Bitmaps kept for reuse. */
    public static final class BitmapPool {
        private final ArrayList<Bitmap> bitmaps = new ArrayList<>();

        public synchronized void clearMemory() {
            bitmaps.clear();
        }
    }

    private static volatile Glide instance;

    public final SizeBoundedCache c_2 = new SizeBoundedCache(64);
    public final BitmapPool b = new BitmapPool();
    public final ByteArrayPool p = new ByteArrayPool();
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    /** The process-wide instance, made on first use. */
    public static Glide a(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    // The instance is built with no options or modules here, while Glide's first
                    // call applies a GlideBuilder and any registered AppGlideModule.
                    instance = new Glide(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** A request manager for the given context. */
    public static ImageRequestManager c(Context context) {
        return new ImageRequestManager(a(context), context);
    }
}
