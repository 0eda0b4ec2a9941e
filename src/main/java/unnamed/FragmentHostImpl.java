/*
 * Adapts a FragmentHostActivity to the fragment host interfaces. View lookup, window readiness,
 * lifecycle, saved state and view models are all delegated to that activity. The activity is
 * stored in host, hostCallbacks and context, next to a Handler made at construction.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class FragmentHostImpl extends ViewProvider
    implements ViewModelStoreOwner,
        LifecycleOwner,
        SavedStateOwner,
        FragmentCallbacks {

  public final LifecycleTracker lifecycleRegistry;
  public final Context context;
  public final FragmentHostActivity hostCallbacks;
  public final FragmentHostActivity host;
  public final Handler handler;

  public FragmentHostImpl(FragmentHostActivity activity) {
    lifecycleRegistry = new LifecycleTracker();
    this.host = activity;
    // A no-argument Handler binds to the constructing thread's Looper and throws if that thread
    // has none, so this object must be built on a looper thread.
    Handler handler = new Handler();
    hostCallbacks = activity;
    context = activity;
    this.handler = handler;
  }

  @Override
  public void onAttachFragment(FragmentRef ui) {
    this.host.onAttachFragment(ui);
  }

  @Override
  public View findViewAt(int id) {
    return this.host.findViewById(id);
  }

  @Override
  public boolean isReady() {
    Window window = this.host.getWindow();
    // peekDecorView does not create the decor view, so this stays false until the window has built
    // one.
    return window != null && window.peekDecorView() != null;
  }

  @Override
  public Lifecycle getLifecycle() {
    // This returns the activity's fragment lifecycle registry, not the lifecycleRegistry field
    // created in the constructor.
    return this.host.mFragmentLifecycleRegistry;
  }

  @Override
  public SavedStateRegistry getSavedStateRegistry() {
    return this.host.getSavedStateRegistry();
  }

  @Override
  public ViewModelStore getViewModelStore() {
    return this.host.getViewModelStore();
  }
}
