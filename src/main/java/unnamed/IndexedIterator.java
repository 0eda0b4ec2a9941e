/*
 * Finds delimiter positions in the sequence's input lazily, one call at a time, and returns each
 * part's index range. It counts parts so that a positive limit stops splitting early.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Gives the IntRange (both ends included) of each part of a DelimitedSequence in turn, so
 * "a,,b," split at ',' gives the parts "a", "", "b" and "".
 */
public final class IndexedIterator implements Iterator {
    public final DelimitedSequence sequence;
    public int start;
    public int parts;
    public boolean done;

    public IndexedIterator(DelimitedSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public boolean hasNext() {
        return !this.done;
    }

    @Override
    public Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        CharSequence input = this.sequence.input;
        int limit = this.sequence.limit;
        // parts counts the part now being produced; once it reaches a positive limit, the rest of
        // the input comes back as one last part, e.g. limit 2 on "a,b,c" gives "a" then "b,c".
        this.parts++;
        int at = limit > 0 && this.parts >= limit ? -1
            : StringsKt.indexOfAny(input, this.sequence.delimiters.delimiters, this.start, false);
        IntRange range;
        if (at < 0) {
            // The last part runs to the end of the input; an empty trailing part gives last =
            // first - 1, e.g. after the comma of "a," the range is 2..1.
            range = new IntRange(this.start, input.length() - 1, 1);
            this.done = true;
        } else {
            range = new IntRange(this.start, at - 1, 1);
            // The next part starts one index past the delimiter position just found.
            this.start = at + 1;
        }
        return range;
    }
}
