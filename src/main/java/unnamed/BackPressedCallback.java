/*
 * Implements a two-press exit: the first press stores its time and shows a hint, and a second
 * press inside the window closes the screen.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.p2p.ui.ActivityMain;

/** Kind 0, the home screen: back twice within two seconds leaves; once only shows a hint. */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final ActivityMain activity;
    public final int kind;

    public BackPressedCallback(ActivityMain activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        long now = System.currentTimeMillis();
        // Example: with lastTime 10000, a press at 11500 gives 1500, which is not over 2000, so
        // the screen finishes; a press at 12500 shows the hint again and moves lastTime.
        if (now - activity.lastTime > 2000L) {
            activity.lastTime = now;
            activity.app.showToast("再按一次退出");
        } else {
            activity.finish();
        }
    }
}
