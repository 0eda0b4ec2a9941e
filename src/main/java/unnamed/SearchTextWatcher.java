/*
 * Refilters the history screen's saved searches on every edit of its search box. Only
 * afterTextChanged acts. It passes the whole current text, empty included, to the activity's
 * searchManager.searchKeywords, so the filter follows the full box contents rather than the
 * changed range.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.p2p.ui.ActivitySearchHistory;

/** The history screen's search box: each change filters the saved searches by its words. */
public final class SearchTextWatcher implements TextWatcher {
    public final ActivitySearchHistory activity;
    public final int kind;

    public SearchTextWatcher(ActivitySearchHistory activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.searchManager.searchKeywords(s.toString());
    }
}
