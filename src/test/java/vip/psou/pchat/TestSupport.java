package vip.psou.pchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.p2p.main.HSApplication;
import com.p2p.ui.ActivityMain;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import standin.ApiServer;

/**
 * Robolectric makes a new application for every test in one class loader, while the event bus is a
 * process-wide default: tests drop it after each test so a finished test's subscribers hear nothing.
 */
public final class TestSupport {
    /**
     * First waits, running the main looper, until no network watcher of this test is left, so none
     * posts onto the next test's event bus.
     */
    public static void resetEventBus() throws Exception {
        // Matches threads by the name network watcher. If one stays alive past about 15 s, the
        // await fails the teardown.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.isAlive() && "network watcher".equals(t.getName())));
        // Nulls EventBus's private static defaultInstance, so the next getDefault() builds a new
        // bus. This depends on that field's name inside the library.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Starts the API server stand-in (serving files, when given) and points the app at it. */
    public static ApiServer startApiServer(File files) throws Exception {
        ApiServer server = ApiServer.start(0, files);
        HSApplication.instance.statsMgr.config.put("config_host", "127.0.0.1").put("config_port", String.valueOf(server.port()));
        return server;
    }

    /**
     * Waits for the item titled so on the main screen's grid, clicks it and returns the intent it
     * started, checked to reach the screen.
     */
    public static Intent fromGrid(ActivityMain main, String title, Class<?> screen) throws Exception {
        // A one-element array is used because the lambda cannot assign a local. If titles repeat,
        // the last match wins.
        int[] at = {-1};
        await(() -> {
            for (int i = 0; i < main.adapter.items.size(); i++) if (title.equals(main.adapter.items.get(i).title)) at[0] = i;
            return at[0] >= 0;
        });
        main.adapter.getView(at[0], null, null).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), main.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        return started;
    }

    /** Runs the main looper until done holds, for about 15 s at most, and fails if it never does. */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Unlike the await in PChatLoginTest, idle() runs only tasks due now and does not move
            // the looper clock, so delayed posts keep waiting.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
