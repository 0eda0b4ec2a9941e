package unnamed;

/**
 * Base type of components; DefaultComponent keeps all of its default behaviour.
 */
public class ComponentBase {
}
