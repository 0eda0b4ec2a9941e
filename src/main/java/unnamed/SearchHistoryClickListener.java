/*
 * Click handler on the search history screen that hides the detail and extra panels held in the
 * activity's view holder. Mode 0 also tells the history adapter to refresh its rows; any other
 * mode only hides the panels.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.p2p.ui.ActivitySearchHistory;

public final class SearchHistoryClickListener implements View.OnClickListener {

    public final int mode;
    public final ActivitySearchHistory activity;

    public SearchHistoryClickListener(ActivitySearchHistory activityHistory, int mode) {
        this.mode = mode;
        this.activity = activityHistory;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        ActivitySearchHistory activitySearchHistory = this.activity;
        SearchHistoryViewHolder searchHistoryViewHolder = activitySearchHistory.views;
        switch (i) {
            // The casts expect extraView to be a RelativeLayout and detailView a LinearLayout, and
            // other view types throw ClassCastException.
            default:
                ((RelativeLayout) searchHistoryViewHolder.extraView).setVisibility(View.GONE);
                ((LinearLayout) searchHistoryViewHolder.detailView).setVisibility(View.GONE);
                return;
            case 0:
                ((LinearLayout) searchHistoryViewHolder.detailView).setVisibility(View.GONE);
                ((RelativeLayout) searchHistoryViewHolder.extraView).setVisibility(View.GONE);
                activitySearchHistory.historyAdapter.notifyDataSetChanged();
                return;
        }
    }
}
