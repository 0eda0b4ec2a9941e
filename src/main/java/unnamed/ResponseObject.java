package unnamed;

/**
 * What a RequestResponder returns for a RequestObject.
 */
public interface ResponseObject {
    default void cancelLoad() {
    }

    default void abandon() {
    }

    default void unregisterListener(Object listener) {
    }

    default void reset() {
    }
}
