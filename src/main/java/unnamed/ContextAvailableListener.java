/*
 * Callback interface fired with the source once a context exists.
 */
package unnamed;

/** Told once an activity's context is available. */
public interface ContextAvailableListener {
    void onResult(ContextSource source);
}
