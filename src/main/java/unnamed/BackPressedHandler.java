/*
 * Reads the screen's view holder afresh on each back press, so the panel state and the box text
 * are those at the moment of the press.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;

import com.p2p.ui.ActivitySearchHistory;

/**
 * Back on the search history screen (kind 3): an open compound panel is closed first; otherwise
 * the screen closes and hands the word in its search box back to its caller.
 */
public final class BackPressedHandler extends OnBackPressedCallback {
    public final ActivitySearchHistory activity;
    public final int kind;

    public BackPressedHandler(ActivitySearchHistory activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        SearchHistoryViewHolder views = activity.views;
        // Hides both the detail and extra views and consumes the press without closing the screen.
        if (((View) views.detailView).getVisibility() == View.VISIBLE) {
            ((View) views.detailView).setVisibility(View.GONE);
            ((View) views.extraView).setVisibility(View.GONE);
            return;
        }
        String word = ((EditText) views.inputView).getText().toString().trim();
        // The text is trimmed, so a box holding only spaces sets no result and the screen just
        // finishes.
        if (word.length() > 0) activity.setResult(Activity.RESULT_OK, new Intent().putExtra("word", word));
        activity.finish();
    }
}
