/*
 * Handles the confirm button of a download row dialog, acting on the row's task through its
 * adapter's DownloadTaskManager and always dismissing the dialog afterwards.
 */
package unnamed;

import android.view.View;

import java.io.File;

/**
 * Confirms of the download row menu. Mode 0: the local file is deleted and the task downloads
 * again from the start. Mode 1: the task is removed, with its local file when the box is checked.
 */
public final class TaskConfirmListener implements View.OnClickListener {
    public final DialogClickListener menu;
    public final ConfirmDialog dialog;
    public final int mode;

    public TaskConfirmListener(DialogClickListener menu, ConfirmDialog dialog, int mode) {
        this.menu = menu;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        DownloadActionListener row = (DownloadActionListener) this.menu.target;
        DownloadTask task = row.task;
        DownloadTaskManager manager = row.adapter.downloader;
        // Any running download is cancelled first, so nothing keeps writing to the file being
        // deleted or the task being dropped.
        if (task.fragmentManager != null) {
            task.fragmentManager.cancel();
        }
        if (this.mode == 0) {
            new File(task.path).delete();
            // Both counters go back to zero so that progress and speed start fresh.
            task.downloadedSize = 0L;
            task.completedBytes = 0L;
            DownloadActionListener.start(row.adapter, task);
        } else if (this.dialog.checkBox.isChecked()) {
            manager.deleteTask(task);
        } else {
            // Only the task entry, keyed by URL, is dropped and the list is saved; event 17 then
            // tells the list to refresh.
            manager.tasks.remove(task.url);
            manager.saveTasks();
            org.greenrobot.eventbus.EventBus.getDefault().post(new JsonMessage(17));
        }
        this.dialog.dismiss();
    }
}
