/*
 * Mutable QR feed record; its strings start empty rather than null, and createTime is final and
 * never null.
 */
package unnamed;

/** A QR feed entry (feed.py/get_qr_feed); qid identifies it. */
public class ItemData {
    public String qid = "";
    public String mid = "";
    public String title = "";
    public String qrData = "";
    public String qrUrl = "";
    public String nickname = "";
    public final TimestampRecord createTime = new TimestampRecord();
}
