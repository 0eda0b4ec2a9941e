/*
 * Shows or hides the translation panel. Each open sends a fresh translation request for the title
 * through the presenter, while closing only hides the layout.
 */
package unnamed;

import android.view.View;

import com.p2p.ui.ActivityMagnetInfo;

/**
 * The translation panel of the magnet detail: 1 opens it and asks fanyi.py/auto2chs for the
 * title in Chinese, 0 closes it.
 */
public final class MagnetInfoPanelListener implements View.OnClickListener {
    public final ActivityMagnetInfo activity;
    public final int mode;

    public MagnetInfoPanelListener(ActivityMagnetInfo activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 1) {
            activity.views.aiHostLayout.setVisibility(View.VISIBLE);
            activity.presenter.send("fanyi.py/auto2chs", "text", activity.title);
        } else {
            activity.views.aiHostLayout.setVisibility(View.GONE);
        }
    }
}
