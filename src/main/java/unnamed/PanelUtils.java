/*
 * Offers a static refresh that does nothing, so calling it at any time has no effect.
 */
package unnamed;

/**
 * Layout-solver hook run after a container with children binds; the solver itself is not part of
 * this program, so there is nothing to refresh.
 */
public final class PanelUtils {
    public static void refresh() {
    }
}
