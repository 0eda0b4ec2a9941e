/*
 * Lazily created process-wide Session holding a StateHolder store.
 */
package unnamed;

public final class Session extends ViewModelBase {
    public final StateHolder store = new StateHolder();

    public static volatile Session instance;

    /**
     * Double-checked locking; volatile makes the constructed instance visible to other threads.
     */
    public static Session getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (Session.class) {
            if (instance == null) {
                instance = new Session();
            }
        }
        return instance;
    }
}
