/*
 * A continuation frame for a suspending operation: resuming stores the incoming value, sets the
 * resumed flag and re-enters the operation with this frame.
 */
package unnamed;

public final class ResumableCall extends BaseContinuation {

    public ResumableCall(SuspendingOperation operation, BaseContinuation completion) {
        super(completion);
        this.operation = operation;
    }

    public final SuspendingOperation operation;

    public Object result;

    public int stateFlags;
    public Object value;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks the frame as resumed
        this.stateFlags |= Integer.MIN_VALUE;

        // Null goes as the first argument; the resumed value reaches the operation only through
        // this frame's value field.
        return operation.execute(null, this);
    }

    public Transformer frame;
}
