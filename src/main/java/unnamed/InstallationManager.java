/*
 * Keeps one AppInstance's installation state: the last delivered entry and a failure count, with
 * an EntryStore opened on the app's context. createId produces a fresh random id whatever entry it
 * is given. deliverEntry and notifyFailure update the shared fields under this instance's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Creates and keeps the app's installation id. Registering and refreshing it need the installation
 * server, which is not part of this program: both fail with InstallationException.
 */
public final class InstallationManager {
    /**
     * Static, so every manager instance shares this one lock object.
     */
    public static final Object LOCK = new Object();
    public final AppInstance app;
    public final EntryStore store;
    /**
     * Single thread, so tasks queued here run one at a time in submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ArrayList listeners = new ArrayList();
    public String cachedId;
    public InstallationEntry delivered;
    public int failures;

    public InstallationManager(AppInstance app) {
        this.app = app;
        this.store = new EntryStore(app.context);
    }

    public String createId(InstallationEntry entry) {
        // Random UUID with its hyphens removed, giving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized void deliverEntry(InstallationEntry entry) {
        // Synchronized so threads that read under the same monitor see the latest entry.
        this.delivered = entry;
    }

    public synchronized void notifyFailure() {
        this.failures++;
    }

    public InstallationEntry registerEntry(InstallationEntry entry) throws InstallationException {
        throw new InstallationException();
    }

    public InstallationEntry refreshToken(InstallationEntry entry) throws InstallationException {
        throw new InstallationException();
    }
}
