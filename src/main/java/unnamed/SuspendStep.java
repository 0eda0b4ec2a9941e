/*
 * Mutable step record that is also a FoldOperation, passing every fold to the operation it wraps;
 * value and label stay writable.
 */
package unnamed;

/** A suspended call's step: the operation, its value and its label. */
public final class SuspendStep implements FoldOperation {
    public final FoldOperation operation;
    public Object value;
    public int label;

    public SuspendStep(FoldOperation operation, Object value, int label) {
        this.operation = operation;
        this.value = value;
        this.label = label;
    }

    /** Folds through the wrapped operation. */
    @Override
    public Object invoke(Object accumulated, Object element) {
        return operation.invoke(accumulated, element);
    }
}
