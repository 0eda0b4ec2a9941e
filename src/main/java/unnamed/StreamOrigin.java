/*
 * Immutable holder of the source object, typed loosely so any kind of source fits.
 */
package unnamed;

/**
 * Where a stream comes from: source is the object it is read from (e.g. an InputStream).
 */
public class StreamOrigin {
    public final Object source;

    public StreamOrigin(Object source) {
        this.source = source;
    }
}
