/*
 * Checks that ActivityVideoPlayer, started by its "psou.ppan.videoplayer" action, plays either a
 * local file path or a remote url, and that the top-right menu differs between the two. A file
 * gets an open entry, while a url gets a download entry that adds one task to
 * AppGlobals.downloadTaskManager and refuses a second task for the same url.
 */
package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppGlobals;
import vip.psou.pchat.R;

/** The video player plays a local file or a url, each with its menu. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoPlayerTest {
    @After
    public void tearDown() throws Exception {
        // Static EventBus subscribers would otherwise carry over from one test's activities into
        // the next.
        vip.psou.pchat.TestSupport.resetEventBus();
    }


    private ActivityVideoPlayer play(Intent intent) {
        ActivityVideoPlayer player = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        // Drains main-thread work posted during setup, so the view and menu text are final before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    @Test
    public void localFilePlaysAndOffersOpen() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // Sixteen zero bytes are enough, because the test only needs the file to exist at that
        // path; it never decodes the video.
        Files.write(clip.toPath(), new byte[16]);
        ActivityVideoPlayer player = play(new Intent("psou.ppan.videoplayer").putExtra("path", clip.getAbsolutePath()));
        assertEquals(clip.getAbsolutePath(), shadowOf(player.videoView).getVideoPath());
        // A local file shows the "打开..." menu rather than the download entry.
        assertEquals("打开...", ((TextView) player.findViewById(R.id.tv_menu)).getText().toString());
    }

    @Test
    public void urlPlaysAndItsMenuAddsADownloadTask() {
        String url = "http://127.0.0.1:9/video/clip.mp4";
        ActivityVideoPlayer player = play(new Intent("psou.ppan.videoplayer").putExtra("url", url).putExtra("filename", "clip.mp4"));
        TextView menu = (TextView) player.findViewById(R.id.tv_menu);
        assertEquals("下载视频", menu.getText().toString());
        menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Download tasks are keyed by url, so the added task is looked up by the same string that
        // was passed in the intent.
        assertTrue(AppGlobals.downloadTaskManager.tasks.containsKey(url));
        assertEquals("已添加下载任务", ShadowToast.getTextOfLatestToast());
        menu.performClick(); // the same url again: refused, and no "added" toast
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该任务已存在", ShadowToast.getTextOfLatestToast());
    }
}
