/*
 * Holds the display and device fields of one listed device; every string starts empty rather than
 * null, and online starts false.
 */
package unnamed;

/** A device listed by neighbor.py/get_7_1 or neighbor.py/get_friends. */
public class NeighborUser {
    public String nickname = "";
    public String mid = "";
    public String desc = "";
    public String location = "";
    public String avatar = "";
    public String brand = "";
    public String deviceName = "";
    public boolean online;
}
