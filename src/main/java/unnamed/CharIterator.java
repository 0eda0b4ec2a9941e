/*
 * Walks a CharSequence from index 0, boxing each char as a Character; remove is left to Iterator's
 * default, which throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the chars of a CharSequence.
 */
public final class CharIterator implements Iterator {
    public final CharSequence text;
    public int index;

    public CharIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        // Length is read on every call, so a sequence that grows or shrinks meanwhile is followed.
        return this.index < this.text.length();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.text.charAt(this.index++);
    }
}
