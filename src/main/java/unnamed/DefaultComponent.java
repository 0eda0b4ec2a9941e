/*
 * Concrete ComponentBase subclass that adds no fields or methods of its own.
 */
package unnamed;

public class DefaultComponent extends ComponentBase {}
