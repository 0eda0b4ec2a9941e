/*
 * Download callback that writes status, sizes and speed into one DownloadTask; every status change
 * goes through setStatus, which saves the task list when a manager exists and posts event 17.
 * onStart must come first, because onProgress measures from the time kept in task.extra.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

/**
 * Follows a plain download task: status (4 downloading, 3 done, 2 paused, 5 error), size, speed in
 * bytes per second, saved to download.xml on each change of status; list events 17 (status) and 18
 * (progress, at most about once a second).
 */
public final class TaskHelper extends DownloadCallback {
    public final DownloadTask task;
    public long lastTick;

    public TaskHelper(DownloadTask task) {
        this.task = task;
    }

    private void setStatus(int status) {
        this.task.taskStatus = status;
        DownloadTaskManager manager = AppGlobals.downloadTaskManager;
        if (manager != null) {
            manager.saveTasks();
        }
        EventBus.getDefault().post(new JsonMessage(17));
    }

    @Override
    public void onStart() {
        this.task.extra = new TimestampRecord(0);
        setStatus(4);
    }

    @Override
    public void onProgress(long totalSize, long downloadedSize) {
        DownloadTask task = this.task;
        // Speed compares the bytes since the last tick with the time since it: 512000 bytes over
        // 500 ms gives 1024000 bytes per second, stored in task.index. A negative delta or zero
        // elapsed time gives -1.
        long elapsed = new Date().getTime() - task.extra.startTime.getTime();
        long delta = downloadedSize - task.completedBytes;
        task.index = delta < 0 || elapsed == 0 ? -1 : (int) (delta * 1000 / elapsed);
        task.fileSize = totalSize;
        task.downloadedSize = downloadedSize;
        long now = System.currentTimeMillis();
        // lastTick starts at 0, so the first progress call always posts; each tick resets the
        // baseline time and bytes.
        if (now - this.lastTick > 1000) {
            task.extra = new TimestampRecord(0);
            task.completedBytes = downloadedSize;
            this.lastTick = now;
            EventBus.getDefault().post(new JsonMessage(18));
        }
    }

    @Override
    public void onComplete() {
        this.task.fileSize = this.task.downloadedSize;
        setStatus(3);
    }

    @Override
    public void onCancel() {
        setStatus(2);
    }

    @Override
    public void onError(HttpError status, String msg) {
        // A finished file asked again for its missing range is complete.
        setStatus(status.statusCode == 416 ? 3 : 5);
    }

    @Override
    public void onException(DownloadException exp) {
        setStatus(5);
    }
}
