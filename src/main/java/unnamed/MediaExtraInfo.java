/*
 * Plain holder for a media item's width, height, duration and orientation, with a debug string.
 */
package unnamed;

public class MediaExtraInfo {
    public long duration;
    public int height;
    public String orientation;
    public int width;

    @Override
    public final String toString() {
        // The thumbnail part is always printed as the literal 'null'.
        return StringBuilders.concat(new StringBuilder("MediaExtraInfo{videoThumbnail='null', width=").append(width).append(", height=")
                .append(height).append(", duration=").append(duration).append(", orientation='"), orientation, "'}");
    }
}
