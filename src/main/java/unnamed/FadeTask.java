/*
 * Each run cancels any animation in progress on the view and starts a fresh alpha animation.
 */
package unnamed;

import android.view.View;

import com.valrinix.ui.ActivityPChatPlay;

/** Fades a view in (visible, alpha to 1) or out (alpha to 0, then invisible), then runs the end action. */
public final class FadeTask implements Runnable {
    public final ActivityPChatPlay host;
    public final boolean in;
    public final View view;
    public final int duration;
    public final Runnable whenAnimEnd;

    public FadeTask(ActivityPChatPlay host, boolean in, View view, int duration, Runnable whenAnimEnd) {
        this.host = host;
        this.in = in;
        this.view = view;
        this.duration = duration;
        this.whenAnimEnd = whenAnimEnd;
    }

    @Override
    public final void run() {
        view.animate().cancel();
        if (in) {
            // Only a view that is not visible restarts from alpha 0; a view that is already
            // visible fades in from its current alpha.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
        }
        // The end action runs only if the animation finishes; when a later FadeTask cancels it,
        // both the INVISIBLE step and whenAnimEnd are skipped.
        view.animate().alpha(in ? 1f : 0f).setDuration(duration).withEndAction(() -> {
            if (!in) view.setVisibility(View.INVISIBLE);
            if (whenAnimEnd != null) whenAnimEnd.run();
        });
    }
}
