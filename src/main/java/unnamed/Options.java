/*
 * Holds option values keyed by OptionKey and feeds them into a MessageDigest in index order,
 * passing each value through its key's own encoder. Lookups fall back to the key's default when no
 * value is stored. Equality and hashing depend only on the stored values.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Set of option values keyed by {@link OptionKey}, which can be written into a digest.
 */
public final class Options implements Digestible {
    public final OptionValues values = new OptionValues();

    @Override
    public final void updateDigest(MessageDigest digest) {
        for (int i = 0; i < values.size; i++) {
            OptionKey key = (OptionKey) values.keyAt(i);
            Object value = values.valueAt(i);

            OptionEncoder encoder = key.encoder;

            // The name's bytes are cached on the key object itself, so later digests of any
            // Options sharing that key skip re-encoding.
            if (key.keyBytes == null) {
                key.keyBytes = key.name.getBytes(Digestible.CHARSET);
            }
            encoder.encode(key.keyBytes, value, digest);
        }
    }

    public final Object getValue(OptionKey key) {
        FontLock map = values;
        // Checking containsKey first means a value stored as null is returned as null instead of
        // being replaced by the default.
        if (map.containsKey(key)) {
            return map.get(key);
        }

        return key.defaultValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Options) {
            Options options = (Options) other;
            return values.equals(options.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + "}";
    }
}
