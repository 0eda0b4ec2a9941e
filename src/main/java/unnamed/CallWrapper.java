/*
 * Holds one ApiCall; the copy constructor shares that same call rather than duplicating it.
 */
package unnamed;

/**
 * Runs a wrapped ApiCall; subclasses say how failures are retried.
 */
public abstract class CallWrapper {
    public final ApiCall call;

    public CallWrapper(ApiCall call) {
        this.call = call;
    }

    public CallWrapper(CallWrapper spec) {
        this(spec.call);
    }

    public abstract Object callWithRetry();
}
