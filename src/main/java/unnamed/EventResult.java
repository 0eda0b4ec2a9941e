/*
 * An empty, instantiable base type with no fields or methods.
 */
package unnamed;

public class EventResult {
}
