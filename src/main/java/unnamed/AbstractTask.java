/*
 * A job that finishes at most once. Its state starts as ACTIVE, and resumeWith or cancelCoroutine
 * swaps it, under the lock, for a value or a CompletionState. Only the first completion wins:
 * later calls return false and run no hooks. After a winning swap, handleException or onCompleted
 * runs, and resume always runs last with the final state. getCancellationException reads that
 * final state and throws while the job is still active.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A coroutine: the job of its own context, resumed by its body with the result. Its state is
 * active until then, and afterwards the result, or a CompletionState when it failed or was
 * cancelled.
 */
public abstract class AbstractTask extends AbstractContextElement implements Continuation, JobHandle {
    /**
     * A private sentinel, so no result value, null included, can be mistaken for the active state.
     */
    private static final Object ACTIVE = new Object();

    public final CoroutineContext context;
    private Object state = ACTIVE;

    public AbstractTask(CoroutineContext parentContext, boolean active) {
        super(ContextKeys.JOB);
        // The task adds itself to the parent context, so the new context's job entry is this task.
        this.context = parentContext.plus(this);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /**
     * Synchronized so that readers see the state written inside complete's lock.
     */
    public final synchronized Object getState() {
        return state;
    }

    @Override
    public final boolean isActive() {
        return getState() == ACTIVE;
    }

    @Override
    public CancellationException getCancellationException() {
        Object current = getState();
        if (current == ACTIVE) {
            throw new IllegalStateException("Job is still active: " + this);
        }
        // A plain value result has no cause, so it leads to the "completed normally" message
        // below.
        Throwable cause = current instanceof CompletionState ? ((CompletionState) current).exception : null;
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        // For example, a stored IOException gives "Job was cancelled" wrapping that IOException,
        // and a normal end gives "Job has completed normally" with no cause.
        return new JobCancelledException(cause == null ? "Job has completed normally" : cancellationMessage(), cause, this);
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    @Override
    public final void resumeWith(Object result) {
        // A result that carries a failure becomes a CompletionState; any other result is stored as
        // it is.
        Throwable failure = Results.exceptionOrNull(result);
        complete(failure != null ? new CompletionState(failure, false) : result);
    }

    public final boolean cancelCoroutine(Throwable cause) {
        return complete(new CompletionState(cause, false));
    }

    private boolean complete(Object newState) {
        // Only the check and the write are locked; the hooks below run after the lock is released.
        synchronized (this) {
            if (state != ACTIVE) {
                return false;
            }
            state = newState;
        }
        if (newState instanceof CompletionState) {
            Throwable exception = ((CompletionState) newState).exception;
            // handled is true only when the cause is a CancellationException; any other failure
            // passes false.
            handleException(exception, exception instanceof CancellationException);
        } else {
            onCompleted(newState);
        }
        resume(newState);
        return true;
    }

    /** Called once when the job fails or is cancelled; handled tells whether it needs reporting. */
    public void handleException(Throwable exception, boolean handled) {
    }

    /** Called once when the job completes with a value. */
    public void onCompleted(Object value) {
    }

    public void completeCancel(CancellationException e) {
        cancelCoroutine(e);
    }

    public void cancelInternal(CancellationException e) {
        // When no exception is given, a new JobCancelledException with the cancellation message is
        // made, so the stored cause is never null.
        completeCancel(e != null ? e : new JobCancelledException(cancellationMessage(), null, this));
    }

    /** Called last when the job has completed in any way, with its final state. */
    public void resume(Object finalState) {
    }
}
