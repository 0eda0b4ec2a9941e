/*
 * Lets any three-argument operation be called through Object parameters and an Object result.
 */
package unnamed;

/** A function of three arguments. */
public interface ThreeArgFunction {
    Object invoke(Object first, Object second, Object third);
}
