/*
 * A FrameLayout that tracks the current page index and a focus view, and notifies one observer on
 * demand.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view holding pages, one of them current; its observer is told when the page state changes.
 */
public class ViewHost extends FrameLayout {
    public interface StateObserver {
        void refresh();
    }

    public int currentIndex;
    public StateObserver stateObserver;
    public View focusTarget;

    public ViewHost(Context context) {
        super(context);
    }

    /**
     * The observer is never called on its own; only this method calls it, and it does nothing when
     * no observer is set.
     */
    public void dispatchChanged() {
        if (this.stateObserver != null) {
            this.stateObserver.refresh();
        }
    }
}
