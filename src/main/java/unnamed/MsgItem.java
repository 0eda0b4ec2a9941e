package unnamed;

/** A friend message kept in PSOUDataManager.friendMap and db.xml; type 1 = sent, 2 = received. */
public class MsgItem {
    public String mid = "";
    public final TimestampRecord createTime = new TimestampRecord();
    public String content = "";
    public String avatar = "";
    public String nickname = "";
    public int type;
}
