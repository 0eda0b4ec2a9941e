/*
 * Declares no fields or methods of its own.
 */
package unnamed;

public class SharedLayoutValues {
}
