/*
 * Handles home screen clicks, with the kind fixed when the listener is made.
 */
package unnamed;

import android.view.View;

import com.p2p.ui.ActivityMain;

/**
 * Home screen clicks. Kind 1 (bar, clock): slides the message panel up or down. Kind 2 (network
 * status): looks for the network and the server again.
 */
public final class MainClickListener implements View.OnClickListener {
    public final ActivityMain activity;
    public final int kind;

    public MainClickListener(ActivityMain activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            // Passes the opposite of panelHidden, so each click flips the panel.
            activity.slidePanel(!activity.panelHidden);
        } else if (kind == 2) {
            // DispatchTask kind 14 runs on its own named thread, off the main thread. Every click
            // starts a new thread.
            Thread thread = new Thread(new DispatchTask(activity.app, 14));
            thread.setName("network watcher");
            thread.start();
        }
    }
}
