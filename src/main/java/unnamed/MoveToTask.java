/*
 * Pans the background image to an absolute position with a view property animation, and runs
 * callback when the animation ends.
 */
package unnamed;

import com.valrinix.ui.ActivityPChatPlay;

/** Script beat move_to: pans the background image to (x, y) over the duration. */
public final class MoveToTask implements Runnable {
    public final ActivityPChatPlay host;
    public final long duration;
    public final float x;
    public final float y;
    public final MoveWaiter callback;

    public MoveToTask(ActivityPChatPlay host, long duration, float x, float y, MoveWaiter callback) {
        this.host = host;
        this.duration = duration;
        this.x = x;
        this.y = y;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Cancels any running animation first, so an earlier move does not keep animating the
        // image alongside this one.
        host.views.bgImage.animate().cancel();
        // x and y are absolute view positions, not offsets; the animator starts on its own,
        // without an explicit start call.
        host.views.bgImage.animate().x(x).y(y).setDuration(duration).withEndAction(callback);
    }
}
