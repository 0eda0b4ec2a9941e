/*
 * Plain record of a group's id, node limit, owner, avatar, nickname and expiry.
 */
package unnamed;

/** A group from psou_group.py/get_mine. */
public class Group {
    public String gid;
    public int maxNodes;
    public String ownerMid;
    public String avatar;
    public String nickname;
    public TimestampRecord expired;
}
