/*
 * Listens to one holder's add animation for DefaultItemAnimatorImpl. A cancel restores the view's
 * full opacity. The end detaches the listener from the animator, drops the holder from the owner's
 * pending adds and lets the owner check whether every animation is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.d0;

public final class AddAnimatorListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimatorImpl owner;
    public final d0 holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public AddAnimatorListener(DefaultItemAnimatorImpl owner, d0 holder, View view, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the clean-up below runs in both
        // cases.
        this.view.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared because the view's animator is reused, so it must not call this listener on a
        // later animation.
        this.animator.setListener(null);
        this.owner.addingHolders.remove(this.holder);
        this.owner.checkFinished();
    }
}
