/*
 * One shared set of pending TaskSource objects; single calls are synchronized, but iterating needs
 * a lock on the set.
 */
package unnamed;

public final class TaskRegistry {
    public final java.util.Set<TaskSource> pending = java.util.Collections.synchronizedSet(new java.util.HashSet<>());
}
