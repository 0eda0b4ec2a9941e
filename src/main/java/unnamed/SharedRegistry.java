/*
 * Holds a process-wide concurrent map and a fixed array of four registry slots as static shared
 * state.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedRegistry {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
    public static final RegistrySlot[] slots = new RegistrySlot[4];
}
