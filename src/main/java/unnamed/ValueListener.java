/*
 * A single callback told of a new size, passed as an untyped Object.
 */
package unnamed;

public interface ValueListener {
    void updateSize(Object size);
}
