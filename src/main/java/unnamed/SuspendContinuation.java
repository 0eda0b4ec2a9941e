/*
 * A continuation that stores the value it is resumed with, sets the top bit of state and re-enters
 * owner.runCoroutine with itself as the continuation argument.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public final SuspendOwner owner;
    public ContinuationState helper;
    public int state;
    public Object result;

    public SuspendContinuation(SuspendOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the lower 31 bits of state are left as they were.
        this.state |= 0x80000000;
        return this.owner.runCoroutine(null, this);
    }
}
