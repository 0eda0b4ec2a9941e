/*
 * Factory contract: given a lookup container, it returns the created component instance.
 */
package unnamed;

/** Makes a component's instance from the components it can look up. */
public interface InstanceFactory {
    Object createInfo(ComponentLookup container);
}
