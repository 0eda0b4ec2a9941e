/*
 * Callback told when a dependency it watches changes.
 */
package unnamed;

/**
 * Told when something it depends on changes.
 */
public interface DependencyListener {
    void onDependencyChanged(DependencyListener other);
}
