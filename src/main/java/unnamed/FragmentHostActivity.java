/*
 * The lifecycle, saved-state and view-model fields are built together with the activity, so each
 * getter returns the same object for the activity's whole life.
 */
package unnamed;

import android.app.Activity;

/**
 * An activity that hosts fragments: their lifecycle, saved state and view models.
 */
public class FragmentHostActivity extends Activity implements SavedStateOwner, ViewModelStoreOwner {
    /**
     * A second tracker, kept apart from lifecycle; getLifecycle never returns it.
     */
    public final LifecycleTracker mFragmentLifecycleRegistry = new LifecycleTracker(this);
    public final LifecycleTracker lifecycle = new LifecycleTracker(this);
    public final SavedStateRegistry savedStateRegistry = new SavedStateRegistry();
    public final ViewModelStore viewModelStore = new ViewModelStore();

    /**
     * A no-op hook that subclasses can override.
     */
    public void onAttachFragment(FragmentRef fragment) {
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }
}
