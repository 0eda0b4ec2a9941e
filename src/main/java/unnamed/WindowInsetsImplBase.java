/*
 * Serves as the default behind WindowInsetsWrapper. It keeps the host wrapper and the platform
 * insets, reports no insets of any type and no rects, and its consume methods hand back the host
 * unchanged. On API 30 and above the wrapper uses InsetsConsumerApi30, a subtype, instead.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import java.util.Collections;
import java.util.List;

/** The insets of a WindowInsetsWrapper for platforms that report none by type: all queries answer empty. */
public class WindowInsetsImplBase {
    public final WindowInsetsWrapper host;
    public final WindowInsets platformInsets;

    public WindowInsetsImplBase(WindowInsetsWrapper host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    /**
     * Returning the host itself, not a new wrapper, means chained consume calls keep working on
     * the same object.
     */
    public WindowInsetsWrapper consumeStableInsets() {
        return host;
    }

    public WindowInsetsWrapper consumeSystemWindowInsets() {
        return host;
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public boolean isConsumed() {
        return false;
    }

    public Insets getInsets(int type) {
        return Insets.NONE;
    }

    public Insets getInsetsIgnoringVisibility(int type) {
        return Insets.NONE;
    }

    public void onRootViewAttached(View root) {
    }

    public void prepare() {
    }

    /**
     * Collections.emptyList is immutable, so callers must copy the list before adding to it.
     */
    public List<Rect> getRects(int type) {
        return Collections.emptyList();
    }

    public List<Rect> getInnerRects(int type) {
        return Collections.emptyList();
    }
}
