package unnamed;

/**
 * Base of stream wrappers that may be cloned (see CloneableStreamWrapper).
 */
public abstract class StreamWrapper implements Cloneable {
}
