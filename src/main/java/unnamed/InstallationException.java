/*
 * Checked exception with a fixed message, thrown when registration or refresh cannot complete.
 */
package unnamed;

public final class InstallationException extends Exception {
    public InstallationException() {
        super("The installation server could not be reached");
    }
}
