/*
 * A single-method function object; callers decide what each value maps to.
 */
package unnamed;

/** Turns a value into its text (or another value). */
public interface ValueFormatter {
    Object invoke(Object value);
}
