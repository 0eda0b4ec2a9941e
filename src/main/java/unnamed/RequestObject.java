package unnamed;

/**
 * A request that a RequestResponder answers.
 */
public interface RequestObject {
    default void onLoadFinished(ResponseObject loader, Object data) {
    }

    default void onLoaderReset(ResponseObject loader) {
    }
}
