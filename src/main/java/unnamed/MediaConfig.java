package unnamed;

/**
 * Picker settings: the sort order and extra album folder of the media query, and the capture
 * target (path, media type 1 image, 2 video, 3 audio; extension and file-name prefix).
 */
public class MediaConfig {
    public String sortOrder;
    public String extraAlbumDir;
    public String mediaPath;
    public int mediaType;
    public String extension;
    public String fileNamePrefix;
}
