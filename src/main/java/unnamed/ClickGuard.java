package unnamed;

import android.os.SystemClock;

/** Drops taps that follow the previous one within half a second. */
public final class ClickGuard {
    private static long lastClick;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
