/*
 * Adds nothing to BaseComponent; all behavior comes from the base class.
 */
package unnamed;

public class SimpleComponent extends BaseComponent {
}
