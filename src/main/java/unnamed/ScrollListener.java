/*
 * Copies each scroll-state change from the list widget into the HSListView's scrollState field, so
 * that field always holds the latest state reported; per-frame scroll positions are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.p2p.ui.HSListView;

/** Kind 0: keeps an HSListView's last scroll state. */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final HSListView list;
    public final int kind;

    public ScrollListener(HSListView list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        list.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
