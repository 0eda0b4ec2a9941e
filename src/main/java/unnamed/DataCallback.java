/*
 * Callback receiving a fetch's data or the exception that ended it.
 */
package unnamed;

/** Result of a data fetch. */
public interface DataCallback {
    void onResult(Object data);

    void onFailure(Exception e);
}
