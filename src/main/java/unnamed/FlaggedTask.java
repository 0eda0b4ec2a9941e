/*
 * An AbstractTask subclass that only passes its coroutine context and active flag up to its
 * superclass.
 */
package unnamed;

public class FlaggedTask extends AbstractTask {
    public FlaggedTask(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }
}
