/*
 * Ties a ServiceCallback to a BoundTask, always with the fixed code 0.
 */
package unnamed;

/** The callback of an OperationService call. */
public final class OperationCallback extends ServiceCallback {
    public OperationCallback(BoundTask task) {
        super(0, task);
    }
}
