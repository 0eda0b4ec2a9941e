/*
 * Dialog click handler that turns the chosen variant into a new download through the adapter's
 * downloader, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The stream picked from a master playlist becomes the task's download: the chosen variant's URL
 * (resolved against the task's URL) is added as a new task of the same type.
 */
public final class StreamSelectListener implements DialogInterface.OnClickListener {
    public final DownloadFileAdapter adapter;
    public final ArrayList variants;
    public final DownloadTask task;

    public StreamSelectListener(DownloadFileAdapter adapter, ArrayList variants, DownloadTask task) {
        this.adapter = adapter;
        this.variants = variants;
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the clicked row, so the variants list must be in the same order as the dialog
        // items.
        Variant variant = (Variant) this.variants.get(which);
        // Relative variant URLs are resolved against the task's own URL.
        String url = UrlUtils.resolve(this.task.url, variant.url);
        this.adapter.downloader.addTask(url, null, this.task.label, this.task.referer, this.task.referTitle, this.task.taskType);
        dialog.dismiss();
    }
}
