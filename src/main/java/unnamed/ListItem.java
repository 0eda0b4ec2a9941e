/*
 * Mutable feed entry whose string fields default to empty rather than null, with its own creation
 * timestamp record.
 */
package unnamed;

/** A web, resource or share feed entry (feed_7_2.py, feed.py); cid identifies it. */
public class ListItem {
    public String cid = "";
    public String mid = "";
    public String domain = "";
    public String title = "";
    public String desc = "";
    public String url = "";
    public String imageUrl = "";
    public String nickname = "";
    public final TimestampRecord createTime = new TimestampRecord();
}
