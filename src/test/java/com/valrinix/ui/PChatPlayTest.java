package com.valrinix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ChatServer;
import unnamed.DownloadManager;

/** The story player and its chat panel against the chat-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PChatPlayTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = ChatServer.start(0);
        System.setProperty("pchat.api.base", server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void explore() throws Exception {
        long t0 = System.currentTimeMillis();
        org.robolectric.shadows.ShadowLog.stream = new java.io.PrintStream(new java.io.FileOutputStream("/tmp/job9.alog"), true) { public void println(String x) { super.println((System.currentTimeMillis() - t0) + " " + x); } };
        ActivityPChatPlay a = Robolectric.buildActivity(ActivityPChatPlay.class, new Intent("pchat.v1.play")).setup().get();
        await(() -> server.lastBody("/chat/play") != null);
        System.out.println("play body " + server.lastBody("/chat/play"));
        File img = new File(DownloadManager.getInstance(a).getImagesCacheDir(), "bg/room.png");
        await(img::exists);
        System.out.println("unpacked at " + (System.currentTimeMillis() - t0));
        await(() -> ((ImageView) a.views.bgImage).getDrawable() != null);
        await(() -> text(a.views.narrationText).contains("清晨"));
        System.out.println("narr at " + (System.currentTimeMillis() - t0));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        System.out.println("menu at " + (System.currentTimeMillis() - t0) + " dlg=" + text(a.views.dlgText));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(0);
        await(() -> text(a.views.narrationText).contains("今日新闻"));
        System.out.println("feed at " + (System.currentTimeMillis() - t0));
        await(() -> text(a.views.dlgText).contains("终于"));
        System.out.println("dlg at " + (System.currentTimeMillis() - t0));
        await(() -> text(a.views.narrationText).contains("流星雨"));
        System.out.println("search at " + (System.currentTimeMillis() - t0));
        await(() -> text(a.views.dlgText).contains("新闻就这些"));
        System.out.println("getins at " + (System.currentTimeMillis() - t0));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != menu);
        System.out.println("menu2 at " + (System.currentTimeMillis() - t0));
    }
}
