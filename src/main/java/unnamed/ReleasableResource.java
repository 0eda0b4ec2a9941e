/*
 * An abstract base whose subclasses define what release() frees.
 */
package unnamed;

/**
 * A resource its holder gives back with release().
 */
public abstract class ReleasableResource {
    public abstract void release();
}
