/*
 * Pairs a loader with at most one observer; removeObserver clears it only when given that same
 * observer instance.
 */
package unnamed;

/** A loader of the registry and the observer that receives its data. */
public final class LoaderEntry {
    public final ResponseObject loader;
    public ObjectWrapper observer;

    public LoaderEntry(ResponseObject loader) {
        this.loader = loader;
    }

    public void removeObserver(ObjectWrapper o) {
        if (observer == o) observer = null;
    }
}
