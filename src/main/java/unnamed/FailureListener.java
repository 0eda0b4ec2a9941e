/*
 * A single-method interface, so a lambda can implement onFailure.
 */
package unnamed;

/** Told that an operation failed. */
public interface FailureListener {
    void onFailure(Exception error);
}
