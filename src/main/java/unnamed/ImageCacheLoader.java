/*
 * Shows named images in ImageViews through the shared DrawableHelper loader, using avatar
 * placeholder options. A file of that name in the avatar cache folder is preferred; otherwise the
 * URL recorded for the name in urlMap is loaded. A cached file is shown through a file URI with an
 * ImageResultTask listener, while a URL load gets a UrlImageTask bound to this loader and the
 * name.
 */
package unnamed;

import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;

public class ImageCacheLoader extends BaseRepository {
    public File cacheDir;
    public File downloadDir;
    public DisplayOptions displayOptions;
    public ImageDisplayHelper imageLoader;
    public final HashMap urlMap = new HashMap<>();
    public final HashMap fileMap = new HashMap<>();

    /** Avatars are kept in the "avatar" data folder and show the avatar drawable until loaded. */
    public ImageCacheLoader() {
        this.cacheDir = CacheDirectory.getDir("avatar");
        this.downloadDir = StorageDirs.getDownloadDir();
        DisplayOptionsBuilder builder = new DisplayOptionsBuilder();
        builder.loadingImage = vip.psou.pchat.R.drawable.avatar;
        builder.emptyUriImage = vip.psou.pchat.R.drawable.avatar;
        builder.errorImage = vip.psou.pchat.R.drawable.avatar;
        builder.cacheInMemory = true;
        this.displayOptions = new DisplayOptions(builder);
        this.imageLoader = DrawableHelper.getInstance();
    }

    public final void loadImage(String name, ImageView view, boolean forceReload) {
        File file = new File(this.cacheDir, name);
        // forceReload bypasses an existing cached file; if no URL is recorded for the name, the
        // view is left untouched.
        if (file.exists() && !forceReload) {
            String uri = "file://" + file.getAbsolutePath();
            this.imageLoader.displayImage(uri, view, this.displayOptions, new ImageResultTask(19));
        } else {
            String url = (String) this.urlMap.get(name);
            if (url != null) {
                this.imageLoader.displayImage(url, view, this.displayOptions, new UrlImageTask(this, name, 0));
            }
        }
    }
}
