/*
 * One no-argument callback, usable as a lambda since it has one method.
 */
package unnamed;

/** Told that an operation was cancelled. */
public interface CancelListener {
    void onCancel();
}
