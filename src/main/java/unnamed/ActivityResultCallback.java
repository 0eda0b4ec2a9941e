/*
 * A single-method callback; the result's type depends on the contract that produced it.
 */
package unnamed;

/** Receives the output of an activity-result contract. */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
