/*
 * Plain result record: empty title and hash by default, zero counts, and its own TimestampRecord
 * for the creation time.
 */
package unnamed;

/** A magnet search result (s.py/s3, compound.py/search_magnet_7_3). */
public class TorrentItem {
    public String title = "";
    public long size;
    public int count;
    public int fileType;
    public String infoHash = "";
    public final TimestampRecord createTime = new TimestampRecord();
}
