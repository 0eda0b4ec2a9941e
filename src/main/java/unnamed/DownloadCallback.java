/*
 * Callbacks for one download's start, progress, finish, cancel and errors, all empty by default.
 */
package unnamed;

/** What a Downloader reports about one download, on its download thread. */
public abstract class DownloadCallback {
    /**
     * Every method is a no-op, so subclasses override only the events they need.
     */
    public void onStart() {
    }

    public void onProgress(long totalSize, long downloadedSize) {
    }

    public void onComplete() {
    }

    public void onCancel() {
    }

    public void onError(HttpError status, String msg) {
    }

    public void onException(DownloadException exp) {
    }
}
