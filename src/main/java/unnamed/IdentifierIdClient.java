/*
 * Adds each reported observer id to a concurrent set shared across threads, so a repeated id is
 * stored once.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a device-identifier SDK's client (not rebuilt): it records which ids changed.
 */
public final class IdentifierIdClient {
    public static final Set<Integer> changedIds = ConcurrentHashMap.newKeySet();

    public static void notifyIdChanged(int observerId) {
        changedIds.add(observerId);
    }
}
