package unnamed;

/** A party that HSActivityMgr hands screen events to. */
public interface ActivityListener {
}
