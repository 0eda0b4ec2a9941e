/*
 * Handles the controls of a download row, chosen by kind. Starting sends the task's URL and path
 * to the downloader with an optional Referer header and keeps the returned handle so pause can
 * cancel it. Playlist tasks (taskType 2) go through the adapter's update path instead. Open plays
 * a playlist once its state is 2 and enough segments are there, and opens ordinary files by type.
 * The menu's choices go to a DialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import vip.psou.pchat.R;

/**
 * The controls of a download row. 0 start (resume), 1 pause, 2 open (a finished file by its type;
 * an .m3u8 task plays when all segments are there, else goes on downloading them), 3 the row's menu.
 */
public final class DownloadActionListener implements View.OnClickListener {
    public final DownloadFileAdapter adapter;
    public final DownloadTask task;
    public final int kind;

    public DownloadActionListener(DownloadFileAdapter adapter, DownloadTask task, int kind) {
        this.adapter = adapter;
        this.task = task;
        this.kind = kind;
    }

    /** Starts or resumes the task's download into its file. */
    public static void start(DownloadFileAdapter adapter, DownloadTask task) {
        // Playlist tasks never download directly here; the adapter's update handles them.
        if (task.taskType == 2) {
            adapter.handleTaskUpdate(task);
            return;
        }
        RequestHeaders headers = null;
        // The header is added only for a non-empty referer; otherwise headers stay null.
        if (task.referer != null && !task.referer.isEmpty()) {
            headers = new RequestHeaders();
            headers.headers = new java.util.ArrayList();
            headers.headers.add(new HeaderEntry("Referer", task.referer));
        }
        // Set before downloading, so the refreshed row already shows status 1.
        task.taskStatus = 1;
        // The returned handle is kept so that pause can cancel the download.
        task.fragmentManager = adapter.downloader.downloader.download(task.url, task.path, headers, true, true, task.helper);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(View view) {
        DownloadTask task = this.task;
        switch (this.kind) {
            case 0:
                start(this.adapter, task);
                break;
            case 1:
                // Pausing before any start finds no handle and does nothing.
                if (task.fragmentManager != null) {
                    task.fragmentManager.cancel();
                }
                break;
            case 2:
                if (task.taskType != 2) {
                    FileBrowserAdapter.openFile(this.adapter.activity, task.path);
                } else if (task.pendingQueue.state == 2 && task.waitQueue.segments.size() >= task.pendingQueue.segments.size()) {
                    Intent intent = new Intent();
                    intent.setAction("psou.ppan.videoplayer");
                    intent.putExtra("path", task.getPlaylistFile().getAbsolutePath());
                    intent.putExtra("filename", task.fileName);
                    this.adapter.activity.startActivity(intent);
                } else {
                    this.adapter.handleTaskUpdate(task);
                }
                break;
            default:
                // The fourth menu entry reads update for playlist tasks and share for others.
                String share = task.taskType == 2 ? "更新" : "分享";
                // Selection handling is left to DialogClickListener with kind 5.
                new AlertDialog.Builder(this.adapter.activity, R.style.HsRadioSelectDialog)
                        .setTitle(task.fileName)
                        .setItems(new String[]{"重新下载", "复制下载地址", "打开引用页", share, "删除", "打开播放列表文件"},
                                new DialogClickListener(this, 5))
                        .show();
                break;
        }
    }
}
