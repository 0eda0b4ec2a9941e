/*
 * A base that carries a mutable StreamOrigin, null until set.
 */
package unnamed;

/**
 * Holds where a stream comes from; subclasses open it.
 */
public abstract class OriginHolder {
    public StreamOrigin origin;
}
