/*
 * Immutable holder that pairs a KeyedEntryItem with a string key and a long time.
 */
package unnamed;

public final class KeyedEntry {
    public final KeyedEntryItem item;
    public final String key;
    public final long time;

    public KeyedEntry(KeyedEntryItem item, String key, long time) {
        this.item = item;
        this.key = key;
        this.time = time;
    }
}
