/*
 * Base for read-only collections. Subclasses supply a base iterator and a copy into an array, and
 * the kind number is fixed when the collection is built.
 */
package unnamed;

import java.util.AbstractCollection;

/**
 * A collection nobody can change: its iterators refuse remove(), so every mutator throws
 * UnsupportedOperationException. kind says which sort of collection it is.
 */
public abstract class AbstractImmutableCollection extends AbstractCollection {
    public final int kind;

    public AbstractImmutableCollection(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into dest from index 0 and returns how many were written. */
    public abstract int copyInto(Object[] dest);

    public abstract ObjIterator baseIterator();
}
