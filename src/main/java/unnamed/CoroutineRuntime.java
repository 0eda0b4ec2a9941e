/*
 * Provides the coroutine thread-context hooks, which here keep no state, and routes unhandled
 * coroutine failures to the thread's handler.
 */
package unnamed;

/** Thread context and uncaught failures of coroutines. */
public final class CoroutineRuntime {
    /** Returned when the context holds no element that keeps thread-local state. */
    public static final Object NO_THREAD_ELEMENTS = new Object();

    private CoroutineRuntime() {
    }

    /** No context element of this app keeps thread-local state, so there is nothing to set. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        // Always this marker, so the matching restore has nothing to undo.
        return NO_THREAD_ELEMENTS;
    }

    /**
     * Does nothing, since update never saved any state.
     */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }

    /** Hands a failure no one handled to the current thread's uncaught exception handler. */
    public static void handleException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        // Java returns the thread's own handler, or its thread group when none is set, so a
        // handler is always found.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
