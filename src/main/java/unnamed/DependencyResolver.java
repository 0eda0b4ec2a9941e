/*
 * Looks up every instance registered under a dependency key.
 */
package unnamed;

import java.util.Set;

/** Hands a component the instances it depends on. */
public interface DependencyResolver {
    Set getAll(DependencyKey key);
}
