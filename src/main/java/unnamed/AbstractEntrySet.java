/*
 * An entry set whose size, contains and remove are final and pass the work to three abstract
 * hooks.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Map;

/**
 * A set of map entries; subclasses answer for one entry at a time.
 */
public abstract class AbstractEntrySet extends AbstractSet {
    public abstract int getSize();

    public abstract boolean containsEntry(Map.Entry entry);

    public abstract boolean removeEntry(Map.Entry entry);

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not a Map.Entry, null included, gives false without reaching the
        // subclass, so the hooks only ever receive entries.
        return element instanceof Map.Entry && containsEntry((Map.Entry) element);
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof Map.Entry && removeEntry((Map.Entry) element);
    }
}
