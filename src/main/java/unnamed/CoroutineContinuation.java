/*
 * Keeps the saved locals and progress of a suspended FileStorage.process call; resuming stores the
 * incoming value in result and re-enters process with null arguments and this object.
 */
package unnamed;

// Holds the suspended state of FileStorage.process
public final class CoroutineContinuation extends BaseContinuation {
    public ProcessTarget target;
    public ProcessScope scope;
    public ProcessHandle handle;
    public boolean flag;
    public Object result;
    public int label;

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits.
        this.label |= 0x80000000;
        return FileStorage.process(null, null, false, this);
    }
}
