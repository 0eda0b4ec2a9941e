/*
 * Each factory returns a lambda that looks the override up at call time, so overrides added later
 * still apply; id plays no part in the value.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Measurement flags: a value set under a flag's key overrides the flag's default. */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final ConcurrentHashMap<String, Object> overrides = new ConcurrentHashMap<>();

    public ValueSupplier stringFlag(int id, String key, String defaultValue) {
        return () -> overrides.getOrDefault(key, defaultValue);
    }

    /**
     * The three factories take their parameters in different orders, so check the order when
     * adding a flag.
     */
    public ValueSupplier longFlag(int id, long defaultValue, String key) {
        return () -> overrides.getOrDefault(key, defaultValue);
    }

    public ValueSupplier booleanFlag(String key, int id, boolean defaultValue) {
        return () -> overrides.getOrDefault(key, defaultValue);
    }
}
