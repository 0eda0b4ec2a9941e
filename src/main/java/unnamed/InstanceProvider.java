/*
 * Provider contract that resolves dependencies through the given resolver to build an instance.
 */
package unnamed;

/** Makes a component's instance from the components it depends on. */
public interface InstanceProvider {
    Object provideInstance(DependencyResolver resolver);
}
