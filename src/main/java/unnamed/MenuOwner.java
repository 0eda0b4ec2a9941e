/*
 * One method, called to have the owner rebuild its options menu.
 */
package unnamed;

/** Something whose options menu DispatchTask kind 4 rebuilds. */
public interface MenuOwner {
    void invalidateMenu();
}
