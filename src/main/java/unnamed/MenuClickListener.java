/*
 * Runs one video player menu choice on click. Kind 0 queues a download through the shared download
 * task manager, and any other kind opens a chooser to view the file in another app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.p2p.main.HSApplication;
import com.p2p.ui.ActivityVideoPlayer;

import java.io.File;

/**
 * The video player's menu: 0 "下载视频" adds the playing url to the download tasks, 1 "打开..."
 * offers the local file to other apps.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final ActivityVideoPlayer player;
    public final int kind;

    public MenuClickListener(ActivityVideoPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            // The manager refuses a url it already holds, with its own message.
            boolean known = AppGlobals.downloadTaskManager.tasks.containsKey(this.player.videoUrl);
            AppGlobals.downloadTaskManager.addTask(this.player.videoUrl, this.player.filename, "", "", "", 1);
            // The check is made before addTask, so a url that was new gets this toast, while one
            // already held gets only the manager's message.
            if (!known) {
                HSApplication.instance.showToast("已添加下载任务");
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // videoUrl is treated here as a local file path; Uri.fromFile gives a file Uri, and it is
        // paired with a generic video type.
        intent.setDataAndType(Uri.fromFile(new File(this.player.videoUrl)), "video/*");
        try {
            // If no app can take the intent or starting it fails, a toast says the type can't be
            // opened.
            this.player.startActivity(Intent.createChooser(intent, "打开方式"));
        } catch (Exception e) {
            HSApplication.instance.showToast("未知类型，无法打开");
        }
    }
}
