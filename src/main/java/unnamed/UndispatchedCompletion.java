/*
 * clearThreadContext always returns true here; the class isn't final, so subclasses can answer
 * otherwise.
 */
package unnamed;

/** A coroutine started undispatched, which restores its thread context itself. */
public class UndispatchedCompletion {
    /** True when the caller must restore the thread context. */
    public boolean clearThreadContext() {
        return true;
    }
}
