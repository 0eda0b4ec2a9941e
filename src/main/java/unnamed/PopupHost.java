/*
 * Holds one PopupController in a public field that other code sets and reads; it is null until
 * assigned.
 */
package unnamed;

/** Holds the popup shown for a menu. */
public class PopupHost {
    public PopupController controller;
}
