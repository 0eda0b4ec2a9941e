/*
 * Holds a set of strings; adding one already present changes nothing.
 */
package unnamed;

public final class ChangeTracker {
    public final java.util.HashSet<String> changed = new java.util.HashSet<>();
}
