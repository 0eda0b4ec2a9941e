/*
 * Single callback named toString, taking the new value as an Object.
 */
package unnamed;

/** Told each new value of an observed holder. */
public interface ChangeObserver {
    void toString(Object value);
}
