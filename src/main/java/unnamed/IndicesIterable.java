/*
 * Iterable view that starts a fresh IndexedIterator on every iterator call, so the same sequence
 * can be walked repeatedly from the beginning.
 */
package unnamed;

import java.util.Iterator;

/**
 * The index ranges of the parts of a DelimitedSequence.
 */
public final class IndicesIterable implements Iterable {
    public final DelimitedSequence sequence;

    public IndicesIterable(DelimitedSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return new IndexedIterator(this.sequence);
    }
}
