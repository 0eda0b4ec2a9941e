package com.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;
import standin.State;
import unnamed.DispatchTask;

/** The device home page, profile editing, shares and the text editor against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageJobsTest {
    private ApiServer server;
    private HSApplication app;
    private PSOUDataManager data;
    private State.Device me;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        app = HSApplication.instance;
        data = app.dataManager;
        app.statsMgr.config.put("config_host", "127.0.0.1").put("config_port", String.valueOf(server.port()));
        new Thread(new DispatchTask(app, 14)).start();
        await(() -> data.currentUser != null);
        me = server.state.devices.get(data.myMid);
    }

    @After
    public void tearDown() throws Exception {
        vip.psou.pchat.TestSupport.resetEventBus();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void otherDevicesPageShowsProfileFeedAndFollows() throws Exception {
        State.Device bob = server.state.addDevice("Bob", true);
        bob.desc = "bob's phone";
        server.addShare(bob, false, "Page one", "http://a.example/1", "first");
        ActivityHomePage page = Robolectric.buildActivity(ActivityHomePage.class, new Intent().putExtra("mid", bob.mid)).setup().get();
        await(() -> page.webFeedAdapter.getCount() == 1);
        assertEquals("Bob", page.views.nicknameText.getText().toString());
        assertEquals("bob's phone", page.views.descText.getText().toString());
        assertEquals(View.VISIBLE, page.views.onlineLayout.getVisibility());
        assertEquals("添加该设备", page.views.addPnetText.getText().toString());
        page.views.addPnetText.performClick();
        await(() -> me.follows.contains(bob.mid) && "不在关注该设备".equals(page.views.addPnetText.getText().toString()));
        System.out.println("count after follow " + page.webFeedAdapter.getCount());
    }
}
