/*
 * Resumes a dispatched continuation on the current thread with the outcome read from takeState,
 * choosing between cancellation, failure and success. run installs the continuation's thread
 * context, reads the state once, looks up the job only for modes 1 and 2, resumes, and restores
 * the context in a finally block. Subclasses supply getContinuation and takeState, and may
 * override getFailure, getSuccessValue and handleCancellation. Any Throwable thrown on this path
 * is wrapped in FatalCoroutineError and passed to CoroutineRuntime with the continuation's
 * context.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineDispatchTask extends CoroutineTaskBase {
    public int mode;

    public CoroutineDispatchTask(int mode) {
        this.mode = mode;
    }

    public abstract Continuation getContinuation();

    public abstract Object takeState();

    public void handleCancellation(CancellationException cause) {}

    /**
     * A CompletionState state means failure and yields its exception; any other value, including
     * null, counts as success.
     */
    public Throwable getFailure(Object state) {
        CompletionState state2 = (CompletionState)
                (state instanceof CompletionState ? state : null);
        return state2 != null ? state2.exception : null;
    }

    public Object getSuccessValue(Object state) {
        return state;
    }

    public final void handleFatalException(Throwable exception) {
        FatalCoroutineError failure = new FatalCoroutineError("Fatal exception in coroutines machinery for " + this + ". " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                exception);
        CoroutineRuntime.handleException(getContinuation().getContext(), failure);
    }

    @Override
    public final void run() {
        UndispatchedCompletion newState;
        try {
            Continuation continuation = getContinuation();
            // getContinuation must return a ContinuationDispatch; any other type fails this cast,
            // and the exception ends up in handleFatalException.
            ContinuationDispatch delegate = (ContinuationDispatch) continuation;
            BaseContinuation delegate2 = delegate.continuation;
            Object value = delegate.countOrElement;
            final CoroutineContext context = delegate2.getContext();
            Object newValue = CoroutineRuntime.updateThreadContext(context, value);
            JobHandle job;
            // When no thread elements were installed, newState stays null, so the finally block
            // restores the context unconditionally.
            if (newValue != CoroutineRuntime.NO_THREAD_ELEMENTS) {
                newState = UndispatchedSupport.updateUndispatchedCompletion(delegate2, context, newValue);
            } else {
                newState = null;
            }
            try {
                final CoroutineContext delegateContext = delegate2.getContext();
                final Object state = takeState();
                Throwable exception = this.getFailure(state);
                // only cancellable modes look up the job of the context
                if (exception == null && (this.mode == 1 || this.mode == 2)) {
                    job = (JobHandle) delegateContext.dropKey(ContextKeys.JOB);
                } else {
                    job = null;
                }
                // With mode 1 or 2 and an inactive job, the job's cancellation is delivered even
                // when takeState produced a success value. A failed state skips the job lookup and
                // resumes with its own exception.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    this.handleCancellation(cause);
                    delegate2.resumeWith(new FailureResult(cause));
                } else if (exception != null) {
                    delegate2.resumeWith(new FailureResult(exception));
                } else {
                    delegate2.resumeWith(getSuccessValue(state));
                }
            } finally {
                // Restoring is skipped only when an undispatched completion exists and its
                // clearThreadContext returns false.
                if (newState == null || newState.clearThreadContext()) {
                    CoroutineRuntime.restoreThreadContext(context, newValue);
                }
            }
        } catch (Throwable exception) {
            handleFatalException(exception);
        }

    }
}
