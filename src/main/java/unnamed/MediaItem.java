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
}
