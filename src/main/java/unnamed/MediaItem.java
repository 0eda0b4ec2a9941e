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
    public boolean selected;
}
