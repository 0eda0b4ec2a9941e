/*
 * Class initialization sets DEBUG_MODE to 0 and resolves two class names. Each lookup runs in a
 * try block, a failure is wrapped in a FailureResult, and a failed lookup is replaced by a fixed
 * fallback name.
 */
package unnamed;

public abstract class CoroutineDebugUtils {

    public static final int DEBUG_MODE;

    static {
        DEBUG_MODE = 0;
        new DebugProbeStub();

        Throwable th = new Exception();

        String simpleName = CoroutineDebugKey.class.getSimpleName();

        // The exception was created inside this static initializer, so trace[0] is that frame. Its
        // file name and line number are reused for a synthetic frame named after
        // CoroutineDebugKey.
        StackTraceElement[] trace = th.getStackTrace();
        StackTraceElement stackTraceElement = trace[0];
        new StackTraceElement("_COROUTINE." + simpleName, "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());

        Object implCanonicalName;

        try {
            Class<BaseContinuation> cls = BaseContinuation.class;
            implCanonicalName = cls.getCanonicalName();
        } catch (Throwable e) {
            implCanonicalName = new FailureResult(e);
        }
        // A non-null exception from Results.exceptionOrNull means the lookup failed and selects
        // the literal fallback. Otherwise the canonical name itself is cast to String.
        String baseContinuationImplClassName = (String) (Results.exceptionOrNull(implCanonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : implCanonicalName);

        Object recoveryCanonicalName;
        try {
            Class<CoroutineDebugUtils> cls = CoroutineDebugUtils.class;
            recoveryCanonicalName = cls.getCanonicalName();
        } catch (Throwable e) {
            recoveryCanonicalName = new FailureResult(e);
        }

        String stackTraceRecoveryClassName = (String) (Results.exceptionOrNull(recoveryCanonicalName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryCanonicalName);
    }
}
