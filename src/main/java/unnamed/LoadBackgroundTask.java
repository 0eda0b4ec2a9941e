/*
 * Loads an image through the host's image loader, then has the host show it as background and
 * signal done; if the load yields null, done runs at once so the waiting step still continues.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.valrinix.ui.ActivityPChatPlay;

/** Script beat load_bg: shows the image at the path as the background, then signals. */
public final class LoadBackgroundTask implements Runnable {
    public final ActivityPChatPlay host;
    public final String path;
    public final SignalTask done;
    public final int kind;

    public LoadBackgroundTask(ActivityPChatPlay host, String path, SignalTask done, int kind) {
        this.host = host;
        this.path = path;
        this.done = done;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Drawable drawable = host.imageLoader.loadImageSync(path);
        if (drawable == null) {
            done.run();
            return;
        }
        // done is passed on rather than run here, so the host decides when it fires.
        host.showBackground(drawable, done);
    }
}
