/*
 * Cleans up after one view's part of a change animation and asks the animator to check whether all
 * its work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends one side of a change animation: which 0 is the old holder's view, 1 the new one's.
 */
public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimatorImpl owner;
    public final ChangeInfo info;
    public final ViewPropertyAnimator animator;
    public final View view;
    public final int which;

    public ChangeAnimatorListener(DefaultItemAnimatorImpl owner, ChangeInfo info, ViewPropertyAnimator animator, View view, int which) {
        this.owner = owner;
        this.info = info;
        this.animator = animator;
        this.view = view;
        this.which = which;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaches this listener so a reused ViewPropertyAnimator won't call it again.
        this.animator.setListener(null);
        // Restores full alpha and zero offset so the view isn't left faded or shifted when reused.
        this.view.setAlpha(1.0f);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
        this.owner.changingHolders.remove(this.which == 0 ? this.info.oldHolder : this.info.newHolder);
        this.owner.checkFinished();
    }
}
