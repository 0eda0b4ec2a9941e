/*
 * Control and query operations for a list popup and its ListView.
 */
package unnamed;

import android.widget.ListView;

/**
 * A popup that shows a list.
 */
public interface ListPopup {
    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
