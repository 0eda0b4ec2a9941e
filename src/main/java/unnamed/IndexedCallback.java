/*
 * Activity result callback that forwards each result to a new DispatchAdapter of kind 0 built
 * around the same target.
 */
package unnamed;

/** kind 17: result of the older Google sign-in screen, handled as DispatchAdapter's sign-in result. */
public final class IndexedCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // A fresh adapter is made for each result, so no state carries over between calls.
        new DispatchAdapter(target, 0).onResult(result);
    }
}
