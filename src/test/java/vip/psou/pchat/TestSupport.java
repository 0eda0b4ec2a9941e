package vip.psou.pchat;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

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
}
