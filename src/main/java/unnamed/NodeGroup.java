/*
 * An abstract base that listens for dependency changes and carries a NameInfo label, null until
 * set.
 */
package unnamed;

/**
 * Owns DependencyNode items and decides for the pending ones; info names it.
 */
public abstract class NodeGroup implements DependencyListener {
    public NameInfo info;
}
