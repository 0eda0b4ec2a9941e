/*
 * Shows a list dialog built from the items' titles on the calling thread, which must be able to
 * show dialogs. A tap stores that item's id in result and then calls done.
 */
package unnamed;

import android.app.AlertDialog;

import com.valrinix.ui.ActivityPChatPlay;

import java.util.ArrayList;

/**
 * A script menu shown on the UI thread: title and MenuItem choices. The chosen item's id becomes
 * {@link #result} and the done callback runs.
 */
public final class UiCallTask implements Runnable {
    public final ActivityPChatPlay host;
    public final String title;
    public final ArrayList args;
    public final Runnable done;
    public volatile String result;

    public UiCallTask(ActivityPChatPlay host, String title, ArrayList args, Runnable done) {
        this.host = host;
        this.title = title;
        this.args = args;
        this.done = done;
    }

    @Override
    public final void run() {
        String[] titles = new String[args.size()];
        // Every element of args must be a MenuItem, or the cast throws.
        for (int i = 0; i < titles.length; i++) titles[i] = ((MenuItem) args.get(i)).title;
        new AlertDialog.Builder(host)
                .setTitle(title)
                .setCancelable(false)
                .setItems(titles, (dialog, which) -> {
                    // result is written before done runs, and is volatile so other threads see it:
                    // tapping the second row stores args.get(1).id.
                    result = ((MenuItem) args.get(which)).id;
                    done.run();
                })
                .show();
    }
}
