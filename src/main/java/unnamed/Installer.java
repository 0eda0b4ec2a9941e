/*
 * Receives a diagnostic notice and an install's result code together with an optional extra
 * object.
 */
package unnamed;

/** Told how a profile install went. */
public interface Installer {
    void onDiagnostic();

    void onInstallResult(int code, Object extra);
}
