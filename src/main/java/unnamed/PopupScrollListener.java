/*
 * Watches the scroll state of a PopupWindowBase's list. On the first touch scroll it runs the
 * owner's hideRunnable at once instead of waiting for a posted copy to come due.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * When the user starts scrolling a PopupWindowBase's list, makes the popup as tall as it may get.
 */
public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final PopupWindowBase owner;
    public final int kind;

    public PopupScrollListener(PopupWindowBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when a finger starts the scroll, the input method mode is not 2
        // (INPUT_METHOD_NOT_NEEDED) and the popup has content.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL && this.owner.popup.getInputMethodMode() != 2
            && this.owner.popup.getContentView() != null) {
            // Removing the posted callback first keeps the same runnable from running a second
            // time later.
            this.owner.handler.removeCallbacks(this.owner.hideRunnable);
            this.owner.hideRunnable.run();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
