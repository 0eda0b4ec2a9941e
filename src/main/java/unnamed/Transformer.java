/*
 * Contract that maps a value to a result object, given a continuation argument.
 */
package unnamed;

public interface Transformer {
    Object transform(Object value, Continuation continuation);
}
