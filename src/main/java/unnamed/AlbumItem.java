/*
 * A plain mutable record; its text fields start empty rather than null, and mediaList starts as an
 * empty raw list.
 */
package unnamed;

import java.util.ArrayList;

/** A media album (one storage bucket, or bucketId -1 for all media) with its cover and count. */
public class AlbumItem {
    public long bucketId;
    public String name = "";
    public int count;
    public String firstPath = "";
    public String firstMimeType = "";
    public ArrayList mediaList = new ArrayList();

    public final String getName() {
        return name;
    }

    public final ArrayList getMediaList() {
        return mediaList;
    }
}
