/*
 * Holds the Glide instance and context that image requests start from, plus one shared option set
 * for requests that only download.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Starts image requests for one context (the image library's request manager). */
public final class ImageRequestManager {
    /** Options of a request that only downloads the file into the disk cache. */
    public static final class LoadOptions {
        public final boolean downloadOnly;

        public LoadOptions(boolean downloadOnly) {
            this.downloadOnly = downloadOnly;
        }
    }

    /**
     * Shared instance passed to ImageRequestBuilder.apply; every download-only request can reuse
     * it.
     */
    public static final LoadOptions downloadOptions = new LoadOptions(true);

    public final Glide glide;
    public final Context context;

    public ImageRequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
