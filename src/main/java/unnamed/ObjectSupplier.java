/*
 * Declares one getter with no arguments.
 */
package unnamed;

/** Supplies an object on demand. */
public interface ObjectSupplier {
    Object get();
}
