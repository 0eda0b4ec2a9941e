/*
 * Holds option values by name in a plain, unsynchronized HashMap.
 */
package unnamed;

/** Options of one encode (disk-cache write). */
public final class EncodeOptions {
    public final java.util.HashMap<String, Object> values = new java.util.HashMap<>();
}
