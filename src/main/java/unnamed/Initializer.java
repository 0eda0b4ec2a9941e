/*
 * Callback whose invoke result becomes the stored lazy value.
 */
package unnamed;

/**
 * Makes a LazyValue's value on first use.
 */
public interface Initializer {
    Object invoke();
}
