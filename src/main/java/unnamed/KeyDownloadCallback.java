/*
 * Reports a segment's key download back to its task: success records this key as the task's last
 * key and moves on, while both failure paths end in the task's onError.
 */
package unnamed;

/** Download of an HLS segment's key file: once it is there, the segment itself is fetched. */
public final class KeyDownloadCallback extends DownloadCallback {
    public final M3u8DownloadTask owner;
    public final String keyUri;

    public KeyDownloadCallback(M3u8DownloadTask owner, String keyUri) {
        this.owner = owner;
        this.keyUri = keyUri;
    }

    @Override
    public void onComplete() {
        // Set before the next download starts, so the task already holds this key when it
        // continues.
        this.owner.lastKey = this.keyUri;
        this.owner.downloadNextSegment();
    }

    @Override
    public void onError(HttpError status, String msg) {
        this.owner.onError(status, msg);
    }

    @Override
    public void onException(DownloadException exp) {
        // An exception carries no HTTP status, so a fresh HttpError holds only its localized
        // message.
        HttpError error = new HttpError();
        error.message = exp.getLocalizedMessage();
        this.owner.onError(error, error.message);
    }
}
