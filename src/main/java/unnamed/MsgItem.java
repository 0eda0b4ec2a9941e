/*
 * Holds one friend message with its creation time; items sort by that time and copy as shallow
 * clones.
 */
package unnamed;

/** A friend message kept in PSOUDataManager.friendMap and db.xml; type 1 = sent, 2 = received. */
public class MsgItem implements Comparable, Cloneable {
    public String mid = "";
    public final TimestampRecord createTime = new TimestampRecord();
    public String content = "";
    public String avatar = "";
    public String nickname = "";
    public int type;

    /** Oldest first. */
    @Override
    public int compareTo(Object other) {
        // Sorting a list therefore puts the oldest first; comparing with anything that is not a
        // MsgItem throws ClassCastException.
        return createTime.startTime.compareTo(((MsgItem) other).createTime.startTime);
    }

    public MsgItem copy() throws CloneNotSupportedException {
        // Object.clone copies fields, so the copy shares the same createTime record with the
        // original.
        return (MsgItem) clone();
    }
}
