/*
 * A lifecycle owner that also exposes the registry holding its saved state.
 */
package unnamed;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
