/*
 * One no-argument cancel method; as a single-method interface it takes a lambda.
 */
package unnamed;

/** A registration that can be cancelled. */
public interface Cancelable {
    void cancel();
}
