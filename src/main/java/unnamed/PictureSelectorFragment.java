package unnamed;

import android.app.Fragment;

/**
 * The picker screen that takes a captured file: it makes the item and is told once it is loaded.
 */
public class PictureSelectorFragment extends Fragment {
    public final MediaConfig config = new MediaConfig();
    public MediaItem loaded;

    public MediaItem createMediaItem(String path) {
        MediaItem item = new MediaItem();
        item.filePath = path;
        item.uri = path;
        item.mimeType = PathUtils.mimeTypeOf(path);
        item.dateAdded = System.currentTimeMillis() / 1000L;
        return item;
    }

    public void onMediaLoaded(MediaItem item) {
        this.loaded = item;
    }
}
