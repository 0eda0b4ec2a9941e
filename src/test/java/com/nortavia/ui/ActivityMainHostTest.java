/*
 * Robolectric tests for the image lab screen: each test writes small solid-color PNGs under work/,
 * sends a command intent to the already started activity, lets the main looper run, then checks
 * the written files and the on-screen log. setUp builds the activity with the lab's intent action,
 * and tearDown resets the event bus so subscribers don't carry over into the next test.
 */
package com.nortavia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BaseDirs;

/** The image lab: commands sent with action ouhe.v1.ide.action work on images under work/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMainHostTest {
    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
    }

    private ActivityMainHost lab;
    private File work;

    @Before
    public void setUp() throws Exception {
        // Tests create work/ only by saving their input images into it; outputs are expected under
        // work/output/.
        work = new File(BaseDirs.getDir("OUHE_V1"), "work");
        File temp = new File(BaseDirs.getDir("OUHE_V1"), "temp");
        temp.mkdirs();
        // A real image just outside work/, so the escape test's refusal can't be put down to a
        // missing file.
        save(solid(4, 4, Color.BLUE), new File(temp, "054.png"));
        ActivityController<ActivityMainHost> controller = Robolectric.buildActivity(ActivityMainHost.class,
                new Intent("ouhe.v1.ide.action")).setup();
        lab = controller.get();
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static void save(Bitmap b, File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void send(Intent intent) {
        // Delivered straight to onNewIntent on the test thread; idleFor then advances the main
        // looper's clock three seconds so anything the command posts there runs before the
        // assertions.
        lab.onNewIntent(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private String log() {
        // The log accumulates across commands, so checks use contains or endsWith rather than
        // equality.
        return ((TextView) lab.findViewById(vip.psou.pchat.R.id.tv_log)).getText().toString();
    }

    @Test
    public void xorWhiteBlackWritesFramesWithMaskBrightnessAsAlpha() throws Exception {
        save(solid(3, 3, Color.rgb(200, 10, 20)), new File(work, "base/0.png"));
        save(solid(3, 3, Color.rgb(90, 120, 150)), new File(work, "mask/0.png"));
        // max 1 with a single frame, 0.png, in each of the base and mask folders.
        send(new Intent("ouhe.v1.ide.action").putExtra("cmd", "xor_whiteblack")
                .putExtra("base", "base").putExtra("mask", "mask").putExtra("max", 1));
        // The output mirrors the input path under output/.
        File out = new File(work, "output/base/0.png");
        assertTrue(out.exists());
        // Base frame is 200,10,20 and mask frame 90,120,150; the expected alpha 120 equals the
        // mean of the mask's channels, (90+120+150)/3, while red keeps the base's 200.
        int pixel = BitmapFactory.decodeFile(out.getAbsolutePath()).getPixel(1, 1);
        assertEquals(120, Color.alpha(pixel));
        assertEquals(200, Color.red(pixel));
        assertTrue(log().contains("已更新"));
    }

    @Test
    public void mixNormalDrawsTheEmoteOverTheBaseAtTheLocation() throws Exception {
        save(solid(6, 6, Color.WHITE), new File(work, "room.png"));
        save(solid(2, 2, Color.RED), new File(work, "face.png"));
        send(new Intent("ouhe.v1.ide.action").putExtra("cmd", "mix_normal")
                .putExtra("base", "room.png").putExtra("emote", "face.png").putExtra("location", "[3,1]"));
        Bitmap out = BitmapFactory.decodeFile(new File(work, "output/room.png").getAbsolutePath());
        // The 2x2 emote placed at [3,1] covers (3,1), while (1,1) lies left of it and keeps the
        // white base.
        assertEquals(Color.RED, out.getPixel(3, 1));
        assertEquals(Color.WHITE, out.getPixel(1, 1));

        // An emote file that is no image counts as missing.
        java.nio.file.Files.write(new File(work, "broken.png").toPath(), "not an image".getBytes());
        // Same base and location as before with the unreadable emote, so only the emote decides
        // the outcome.
        send(new Intent("ouhe.v1.ide.action").putExtra("cmd", "mix_normal")
                .putExtra("base", "room.png").putExtra("emote", "broken.png").putExtra("location", "[3,1]"));
        assertTrue(log().endsWith("图片不存在\n"));
    }

    @Test
    public void theAppMakesTheActivityEventManagerAndRegistersItOnTheBus() {
        // Nothing in this test registers the manager, so the registration must come from the app
        // or activity startup done in setUp.
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(com.hs.ui.HSActivityMgr.instance));
    }

    @Test
    public void namesThatLeaveWorkAreRefusedWithNothingWritten() {
        send(new Intent("ouhe.v1.ide.action")); // no cmd: only logged
        // Snapshot of the log at this point, so the later check reads only text added by the
        // refused command.
        String before = log();
        // Both names escape work/: the base climbs into temp/ to the real image from setUp, and
        // the emote is an absolute path.
        send(new Intent("ouhe.v1.ide.action").putExtra("cmd", "mix_normal")
                .putExtra("base", "../temp/054.png").putExtra("emote", "/abs.png").putExtra("location", "[0,0]"));
        // No output directory at all means nothing was written, not even for the base file that
        // does exist.
        assertFalse(new File(work, "output").exists());
        // The success text the xor test looks for must not appear in the part of the log added
        // after the snapshot.
        assertFalse(log().substring(before.length()).contains("已更新"));
    }
}
