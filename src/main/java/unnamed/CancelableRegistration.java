/*
 * Undoes one listener registration. cancel removes the entry from the host's registry and drops
 * this handle from the entry's list of registrations. On API 33 and above it also clears the
 * entry's callback and calls release on the host.
 */
package unnamed;

import android.os.Build;

public final class CancelableRegistration implements Cancelable {

    public final ListenerEntry listener;
    public final Host registry;

    public CancelableRegistration(Host registry, ListenerEntry listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        Host registry = this.registry;
        ListenerRegistry listenerRegistry = registry.registry;

        ListenerEntry listener = this.listener;
        listenerRegistry.remove(listener);

        listener.registrations.remove(this);
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= 33) {
            listener.callback = null;
            registry.release();
        }
    }
}
