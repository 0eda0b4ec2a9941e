/*
 * Exposes the Lifecycle whose state callers can inspect.
 */
package unnamed;

/** Something with a lifecycle (a fragment's view owner). */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
