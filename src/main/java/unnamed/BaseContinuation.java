/*
 * Passes a step's outcome up to the next continuation in the chain; the context always comes from
 * the completion.
 */
package unnamed;

/**
 * The continuation of one suspending step: resumeWith runs the step (invokeSuspend, or resume in
 * the steps that name it so) and, unless the step suspended, resumes the completion with its outcome.
 */
public abstract class BaseContinuation implements Continuation, Resumable {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public Object invokeSuspend(Object result) {
        return resume(result);
    }

    public Object resume(Object result) {
        // A subclass that overrides neither method ends here, and resumeWith catches this and
        // passes it on as a failure.
        throw new IllegalStateException("No step to run in " + getClass().getName());
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineState.SUSPENDED) {
                // The step will resume later by other means, so the completion must not be called
                // now.
                return;
            }
        } catch (Throwable e) {
            // Any throw from the step becomes a FailureResult value instead of escaping to the
            // caller.
            outcome = new FailureResult(e);
        }
        completion.resumeWith(outcome);
    }
}
