/*
 * Robolectric tests for the download task manager against a local HTTP file server: setUp serves a
 * 300,000-byte file, and tests add tasks for its URL through the app-wide manager, then poll the
 * task status until it stops. The manager's tasks map is read by URL, which the duplicate and
 * resume tests both rely on; tearDown resets the event bus and stops the server.
 */
package com.p2p.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import unnamed.AppGlobals;
import unnamed.CacheDirectory;
import unnamed.DownloadTask;
import unnamed.DownloadTaskManager;

/** Download tasks: fetched from the server, listed, refused twice, and resumed with a range. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDownloadListTest {
    private ApiServer server;
    private byte[] movie;

    @Before
    public void setUp() throws Exception {
        File served = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
        served.mkdirs();
        movie = new byte[300_000];
        // Each byte is the low eight bits of i*31, so neighbouring bytes always differ and a
        // shifted or mixed-up copy fails the byte comparison.
        for (int i = 0; i < movie.length; i++) {
            movie[i] = (byte) (i * 31);
        }
        Files.write(new File(served, "movie.bin").toPath(), movie);
        // Serves the folder's files over HTTP; fileUrl gives the URL of one of them.
        server = vip.psou.pchat.TestSupport.startApiServer(served);
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static DownloadTask await(DownloadTaskManager manager, String url) throws Exception {
        DownloadTask task = (DownloadTask) manager.tasks.get(url);
        // Polls up to 200 times 50 ms, ten seconds, until status 3 or 5; on timeout it still
        // returns the task and the caller's assertions fail instead.
        for (int i = 0; i < 200 && task.taskStatus != 3 && task.taskStatus != 5; i++) {
            Thread.sleep(50);
        }
        // Runs whatever was posted to the main looper meanwhile, so UI callbacks from the download
        // have happened before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void addedTaskDownloadsAndShowsInTheList() throws Exception {
        DownloadTaskManager manager = AppGlobals.downloadTaskManager;
        // A saved list that can't be rewritten (see README, Hidden strings) stays as it was.
        File saved = CacheDirectory.getDataFile("download.xml");
        Files.write(saved.toPath(), "<main><TaskList/></main>".getBytes("utf-8"));
        String url = server.fileUrl("movie.bin");
        manager.addTask(url, null, "", "", "", 1);
        DownloadTask task = await(manager, url);
        assertEquals(3, task.taskStatus);
        assertArrayEquals(movie, Files.readAllBytes(new File(task.path).toPath()));
        assertEquals("<main><TaskList/></main>", new String(Files.readAllBytes(saved.toPath()), "utf-8"));

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // The list is started with the intent taken from the main screen's grid item, not a
        // hand-built one.
        Intent item = vip.psou.pchat.TestSupport.fromGrid(main, "下载管理", ActivityDownloadList.class);
        ActivityDownloadList list = Robolectric.buildActivity(ActivityDownloadList.class, item).setup().get();
        // One row: the list shows the manager's task even though the saved file still lists none.
        assertEquals(1, list.adapter.getCount());
    }

    @Test
    public void aSecondTaskForTheSameUrlIsRefused() throws Exception {
        DownloadTaskManager manager = AppGlobals.downloadTaskManager;
        String url = server.fileUrl("movie.bin");
        manager.addTask(url, null, "", "", "", 1);
        // Same URL with a different file name is still refused, as the task count stays one.
        manager.addTask(url, "other.bin", "", "", "", 1);
        // The refusal toast goes through the main looper, so it must run before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.tasks.size());
        assertEquals("该任务已存在", ShadowToast.getTextOfLatestToast());
        // Lets the first download end before tearDown stops the server.
        await(manager, url);
    }

    @Test
    public void aPartlyDownloadedFileIsResumedFromWhereItStopped() throws Exception {
        DownloadTaskManager manager = AppGlobals.downloadTaskManager;
        String url = server.fileUrl("movie.bin");
        manager.addTask(url, null, "", "", "", 1);
        DownloadTask task = await(manager, url);
        File file = new File(task.path);
        // A kept part that differs from the server's bytes: only a resumed download keeps it.
        byte[] expected = movie.clone();
        // The first 1000 bytes are set to 7, unlike the server's; only a request resuming at byte
        // 1000 leaves them in the final file.
        Arrays.fill(expected, 0, 1000, (byte) 7);
        Files.write(file.toPath(), Arrays.copyOf(expected, 1000));
        // Marks the task unfinished so the next await waits for the new download instead of
        // returning at once on the old status 3.
        task.taskStatus = 2;
        // Restarts the download into the same path with the task's helper; the returned object
        // replaces the task's fragmentManager.
        task.fragmentManager = manager.downloader.download(url, task.path, null, true, true, task.helper);
        await(manager, url);
        assertEquals(3, task.taskStatus);
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
    }
}
