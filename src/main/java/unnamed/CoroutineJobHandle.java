/*
 * Runs as a coroutine job whose outcome is copied onto the MessageChannel in completion. Normal
 * completion closes the channel without a cause, and a failure closes it with the exception.
 * Cancellation closes it with the cancellation cause and then cancels the coroutine;
 * cancelInternal skips this once the job is complete or already cancelling. Child results pass
 * through processResult to completion.send.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Coroutine that forwards its completion and cancellation to a {@link MessageChannel}.
 */
public final class CoroutineJobHandle extends AbstractTask implements SendingScope, SendingChannel {

    public final MessageChannel completion;

    public CoroutineJobHandle(CoroutineContext context, MessageChannel completion) {
        super(context, true);
        this.completion = completion;
    }

    @Override
    public final void handleException(Throwable exception, boolean handled) {
        // The runtime handler runs only when the channel refuses the close and the exception was
        // not already handled.
        if (!completion.close(exception, false) && !handled) {
            CoroutineRuntime.handleException(context, exception);
        }
    }

    @Override
    public final void onCompleted(Object value) {
        completion.close(null, false);
    }

    @Override
    public final void completeCancel(CancellationException e) {
        completion.close(e, true);
        cancelCoroutine(e);
    }

    @Override
    public final void cancelInternal(CancellationException e) {
        final Object state = getState();
        if (state instanceof CompletionState) {
            return;
        }
        if (state instanceof FinishingState && ((FinishingState) state).isCancelling()) {
            return;
        }
        // A null cause becomes a new JobCancelledException that carries this job.
        final CancellationException cancellationException = e == null ? new JobCancelledException(cancellationMessage(), null, this) : e;
        completeCancel(cancellationException);
    }

    @Override
    public final Object offer(Object element) {
        throw null;
    }

    @Override
    public final Object processResult(Continuation childContinuation, Object obj) {
        return completion.send(childContinuation, obj);
    }
}
