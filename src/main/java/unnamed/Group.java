package unnamed;

/** A group from psou_group.py/get_mine. */
public class Group {
}
