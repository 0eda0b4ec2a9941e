/*
 * Declares a single mapping from an ApiResult to any object.
 */
package unnamed;

/** Converts a call's result into the value its task completes with. */
public interface OutcomeConverter {
    Object convert(ApiResult result);
}
