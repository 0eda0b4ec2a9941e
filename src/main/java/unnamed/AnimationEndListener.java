/*
 * Keeps the message panel where the slide left it. When the slide animation ends, it shifts the
 * panel's translationY by the panel height minus the header height, up when hiding and down when
 * showing. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.p2p.ui.ActivityMain;

/**
 * End of the home screen's panel slide: the panel keeps the position the slide moved it to
 * (up by panel height less header height when hidden, back when shown).
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final ActivityMain activity;
    public final boolean hidden;
    public final int headerHeight;

    public AnimationEndListener(ActivityMain activity, boolean hidden, int headerHeight) {
        this.activity = activity;
        this.hidden = hidden;
        this.headerHeight = headerHeight;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View panel = activity.viewsHolder.msgBox;
        // The height is read when the animation ends. For example, a panel 400 high with a header
        // of 100 gives an offset of 300.
        int offset = panel.getHeight() - headerHeight;
        // Adds to the current translation instead of setting it, so each end moves the panel by
        // one more offset: hiding takes 0 to -300, and showing takes -300 back to 0.
        panel.setTranslationY(panel.getTranslationY() + (hidden ? -offset : offset));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
