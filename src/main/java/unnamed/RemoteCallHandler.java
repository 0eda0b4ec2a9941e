/*
 * A one-method callback that takes a client and a completion object, both typed as Object.
 */
package unnamed;

/** Makes one binder call on a connected client and completes the task source. */
public interface RemoteCallHandler {
    void accept(Object client, Object completion);
}
