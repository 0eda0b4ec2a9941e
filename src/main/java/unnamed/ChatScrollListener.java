/*
 * Sets the client's scrolling flag from list scroll states; onScroll does nothing.
 */
package unnamed;

import android.widget.AbsListView;

/** Notes when the reader scrolls the chat list, so new rows stop pulling it to the end. */
public final class ChatScrollListener implements AbsListView.OnScrollListener {
    public final ChatStreamClient client;
    public final int kind;

    public ChatScrollListener(ChatStreamClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // A finger drag marks the list as scrolling; a fling leaves the flag as it was.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            client.scrolling = true;
        } else if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
            client.scrolling = false;
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
