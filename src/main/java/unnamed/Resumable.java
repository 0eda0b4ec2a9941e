package unnamed;

/** A suspended computation that can be resumed with a value (or a FailureResult). */
public interface Resumable {
    void resumeWith(Object result);
}
