/*
 * Declares an empty marker type, which PanelHost implements.
 */
package unnamed;

public interface OwnerContext {
}
