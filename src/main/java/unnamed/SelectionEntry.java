/*
 * Immutable value that holds a start and end pair, an enabled flag and a ProfileMessage filter,
 * all set once in the constructor.
 */
package unnamed;

public final class SelectionEntry {
    public final boolean enabled;
    public final ProfileMessage filter;
    public final long start;
    public final long end;

    public SelectionEntry(long start, long end, boolean enabled, ProfileMessage filter) {
        this.start = start;
        this.end = end;
        this.enabled = enabled;
        this.filter = filter;
    }
}
