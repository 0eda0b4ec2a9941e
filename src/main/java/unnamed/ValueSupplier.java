/*
 * Declares a single get method that returns a value typed as Object.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
