package unnamed;

/** An item kept under a key with the time it was stored (see KeyedEntry). */
public class KeyedEntryItem {
}
