/*
 * A plain record of one media file. MediaQuery.parseMediaItem fills id, filePath, mimeType, uri
 * and dateAdded from a cursor row and leaves the rest at their defaults.
 */
package unnamed;

/**
 * One picked or listed media file.
 */
public class MediaItem {
    public long id;
    public String filePath;
    public String uri;
    public String mimeType;
    public long dateAdded;
    public boolean ready;
    /** A listed file the picker can't use (e.g. unreadable); taps on it are ignored. */
    public boolean skipped;
    /** Set once an edit was made; with a display path it counts as edited. */
    public boolean selected;
    /** Path of the edited (e.g. cropped) copy, shown instead of filePath; hasDisplayPath tells it is set. */
    public String displayPath;
    public boolean hasDisplayPath;
    /** The entry of the picked list this item stands for, which may carry an edit. */
    public MediaItem original;
    /** Adapter position the item was last bound at. */
    public int position;

    public boolean isEdited() {
        // Both parts are needed: a display path without selected doesn't count as edited.
        return selected && !android.text.TextUtils.isEmpty(displayPath);
    }
}
