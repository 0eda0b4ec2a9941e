/*
 * A one-method callback that takes a client and a task, both typed as Object.
 */
package unnamed;

/** A call made on a connected client, completing the given task. */
public interface RemoteCall {
    void accept(Object client, Object task);
}
