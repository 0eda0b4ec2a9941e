package unnamed;

/** A local and a remote version and how they compare: 0 both absent, -1 local is current, 1 remote is newer. */
public final class CompareResult {
    public int localValue;
    public int remoteValue;
    public int comparison;
}
