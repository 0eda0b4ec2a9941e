/*
 * Both methods default to doing nothing, so implementers override only what they need.
 */
package unnamed;

/** Told about a running load: its result when ready, or that it must stop. */
public interface TaskCallback {
    default void stopCurrentTask() {
    }

    default void onResourceReady(Object result) {
    }
}
