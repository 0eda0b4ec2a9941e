package unnamed;

/** Told how a connection (or camera preview) goes. */
public interface ConnectionReportCallback {
    void onResult(ConnectionStatus status);

    void onReady();

    void onPause();

    void onResume();
}
