/*
 * When a context becomes available, prepares the activity's delegate, calls the saved-state
 * registry's a with the "androidx:appcompat" key, and then starts the delegate, in that order.
 */
package unnamed;

public final class SavedStateRegistrar implements ContextAvailableListener {
    public final ComponentActivityRef activity;

    public SavedStateRegistrar(ComponentActivityRef activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ContextSource source) {
        ActivityDelegate delegate = activity.getActivityDelegate();
        delegate.prepare();
        activity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.start();
    }
}
