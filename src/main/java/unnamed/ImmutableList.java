/*
 * Read-only List base that derives search, hashing and copyInto from size() and get(i) alone.
 * Every mutator declared here throws UnsupportedOperationException. Equality follows the List
 * contract, comparing by index when the other list is RandomAccess and with paired iterators
 * otherwise. Zero-length results from createUnchecked, copyOf and subList are the shared
 * ImmutableArrayList.EMPTY, and listIterator returns one shared emptyIterator for any empty list.
 * copyOf clones its input and rejects nulls before wrapping; createUnchecked wraps whatever array
 * it is given.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList
    extends AbstractImmutableCollection
    implements List,
    RandomAccess {
    /**
     * Shared iterator at position 0 over EMPTY, so iterating any empty list allocates nothing.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(ImmutableArrayList.EMPTY, 0);

    /**
     * Does no copy or null check itself; a zero length yields the shared EMPTY instead of a new
     * wrapper.
     */
    public static ImmutableArrayList createUnchecked(Object[] array, int length) {
        return length == 0 ? ImmutableArrayList.EMPTY : new ImmutableArrayList(array, length);
    }

    public static ImmutableArrayList copyOf(Object[] array) {
        if (array.length == 0) {
            return ImmutableArrayList.EMPTY;
        }
        // Cloning first means the null scan and the wrapped array both use this private copy
        // rather than the caller's array.
        Object[] elements = array.clone();
        int length = elements.length;
        for (int i = 0; i < length; ++i) {
            if (elements[i] == null) {
                // One null element rejects the whole copy, and the message names its index, so a
                // null in slot 2 reports index 2.
                Errors.throwNullPointer(ImageUris.concat(i, "at index "));
                return null;
            }
        }
        return createUnchecked(elements, length);
    }

    public ImmutableList(int type) {
        super(type);
    }

    /**
     * Each positional mutator throws unconditionally, whatever the index or element.
     */
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] dest) {
        // dest must have at least size() slots from index 0, or the array store throws; the return
        // value is the count written.
        int size = this.size();
        for (int i = 0; i < size; ++i) {
            dest[i] = this.get(i);
        }
        return size;
    }

    public boolean contains(Object element) {
        return this.indexOf(element) >= 0;
    }

    /**
     * The size check comes first, so lists of different lengths are rejected without comparing any
     * element.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = this.size();
            if (size != list.size()) {
                return false;
            }
            if (list instanceof RandomAccess) {
                for (int i = 0; i < size; ++i) {
                    Object obj1 = this.get(i);
                    Object obj2 = list.get(i);
                    if (!ObjectUtils.equal(obj1, obj2)) {
                        return false;
                    }
                }
                return true;
            }
            // For lists without fast indexing, both sides are walked in lockstep and each pair is
            // compared with ObjectUtils.equal.
            ImmutableListIterator iterator = this.listIterator(0);
            Iterator otherIterator = list.iterator();
            while (iterator.hasNext()) {
                if (!otherIterator.hasNext()) {
                    return false;
                }
                Object nextFromThis = iterator.next();
                Object nextFromOther = otherIterator.next();
                if (!ObjectUtils.equal(nextFromThis, nextFromOther)) {
                    return false;
                }
            }
            // Equal only if the other iterator ends at the same point as this one.
            return !otherIterator.hasNext();
        }
        return false;
    }

    @Override
    public final ObjIterator baseIterator() {
        return this.listIterator(0);
    }

    /**
     * Uses the List hash formula, starting at 1 with result = 31 * result + hash; for element
     * hashes 2 and 3 this gives (31 + 2) * 31 + 3 = 1026, and an empty list gives 1. It calls
     * hashCode on each element directly, so elements must be non-null.
     */
    public final int hashCode() {
        int result = 1;
        for (int i = 0, length = this.size(); i < length; i++) {
            result = 31 * result + get(i).hashCode();
        }
        return result;
    }

    /**
     * A null argument returns -1 without scanning, so contains(null) is false. Otherwise the scan
     * runs from index 0 using the argument's equals.
     */
    public int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        } else {
            int size = this.size();
            for (int i = 0; i < size; ++i) {
                if (obj.equals(this.get(i))) {
                    return i;
                }
            }
            return -1;
        }
    }

    public final Iterator iterator() {
        return this.listIterator(0);
    }

    /**
     * Lists of 0 or 1 element read the same both ways, so they return themselves; longer ones are
     * wrapped in a ReversedList.
     */
    public ImmutableList reverse() {
        return this.size() <= 1 ? this : new ReversedList(this);
    }

    /**
     * Same null rule as indexOf, but scans from the last index down, so it returns the highest
     * matching position.
     */
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        } else {
            for (int i = this.size() - 1; i >= 0; --i) {
                if (obj.equals(this.get(i))) {
                    return i;
                }
            }
            return -1;
        }
    }

    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public ImmutableList subList(int fromIndex, int toIndex) {
        // For size 5: subList(0, 5) returns this, subList(2, 2) returns EMPTY, and subList(1, 4)
        // becomes an ImmutableSubList with offset 1 and length 3. Bounds are validated before the
        // length is computed.
        Checks.checkFromToIndex(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        return length == this.size()
            ? this
            : length == 0
            ? ImmutableArrayList.EMPTY
            : new ImmutableSubList(this, fromIndex, length);
    }

    /**
     * index may equal size, meaning the position after the last element. For an empty list the
     * only valid index is 0, which returns the shared emptyIterator. Any other index goes to
     * Errors.throwIndexError with a message naming the index and size.
     */
    public final ImmutableListIterator listIterator(int index) {
        int size = this.size();
        if (index >= 0 && index <= size) {
            if (this.isEmpty()) {
                return emptyIterator;
            }
            return new ImmutableListIterator(this, index);
        } else {
          Errors.throwIndexError(Checks.badIndexMessage(index, size, "index"));
          return null;
        }
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
