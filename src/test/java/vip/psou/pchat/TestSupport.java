package vip.psou.pchat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.p2p.main.HSApplication;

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
    public static void resetEventBus() throws Exception {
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

    /** Runs the main looper until done holds, for about 15 s at most, and fails if it never does. */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
