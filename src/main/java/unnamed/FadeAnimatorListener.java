/*
 * A single animator listener whose behavior depends on kind. Kinds 0 to 2 come from the
 * ScrollAnimator constructor: 0 ends a dismissal by removing the overlay, 1 ends a show and moves
 * the state from 1 to 2, and 2 ends a loop by scheduling the hide callback. Kind 3 comes from the
 * view-and-runnable constructor and runs a fade. For kinds 0 to 2, a cancel sets suppressed, so
 * the end callback that follows clears the ScrollAnimator's animator reference but skips the
 * visual changes. For kind 3, the flag passed in chooses the direction. True shows the view when
 * the animation starts. False hides the view when the animation ends. Either way the runnable runs
 * at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valrinix.ui.ActivityPChatPlay;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback. It is fixed at 3 by the fade constructor and given by
     * the caller in the other constructor.
     */
    public final int kind;
    /**
     * For kinds 0 to 2 it starts false and becomes true on cancel. For kind 3 it is chosen at
     * construction and never changed here.
     */
    public boolean suppressed;
    public final View view;
    public final Object target;

    public FadeAnimatorListener(View view, Runnable runnable, boolean suppressed) {
        this.kind = 3;
        this.suppressed = suppressed;
        this.view = view;
        this.target = runnable;
    }

    /**
     * Android calls onAnimationEnd after a cancel, so setting the flag here is what makes the end
     * branches for kinds 0 to 2 skip their view updates.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                this.suppressed = true;
                return;
            case 1:
                this.suppressed = true;
                return;
            case 2:
                this.suppressed = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        View view = this.view;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                ScrollAnimator scrollAnimator = (ScrollAnimator) obj;
                // The animator reference is cleared even after a cancel, so the ScrollAnimator
                // stops pointing at this finished animation.
                scrollAnimator.settleAnimator = null;
                if (!this.suppressed) {
                    ((AnimatedView) view).setAlpha(0.0F);
                    AnimatedView overlay = scrollAnimator.view;
                    if (overlay != null) {
                        ViewGroup container = scrollAnimator.container;
                        if (container != null) {
                            container.removeView(overlay);
                        }
                    }
                    // Resets the ScrollAnimator to state 0 with no overlay or container, after the
                    // view has been removed from its parent.
                    scrollAnimator.view = null;
                    scrollAnimator.container = null;
                    scrollAnimator.animationState = 0;
                    Logger4.forTag("DisabledSweepOverlay").info("dismiss: overlay removed.");
                }
                return;
            }
            case 1: {
                ScrollAnimator scrollAnimator = (ScrollAnimator) obj;
                scrollAnimator.settleAnimator = null;
                if (!this.suppressed) {
                    ((AnimatedView) view).setAlpha(1.0F);
                    // The state moves from 1 to 2 only if it is still 1, so a state set by other
                    // code in the meantime is not overwritten.
                    if (scrollAnimator.animationState == 1) {
                        scrollAnimator.animationState = 2;
                    }
                }
                return;
            }
            case 2: {
                ScrollAnimator scrollAnimator = (ScrollAnimator) obj;
                scrollAnimator.loopAnimator = null;
                if (!this.suppressed) {
                    ((AnimatedView) view).postDelayed(scrollAnimator.hideCallback, 600L);
                }
                return;
            }
            default: {
                // The runnable may be null. Both cases are logged, and only a non-null runnable is
                // run.
                Runnable runnable = (Runnable) obj;
                if (runnable == null) {
                    boolean localScene = ActivityPChatPlay.isLocalScene;
                    Logger4.forTag("PCHAT").info("Fade animation finish, onEnd is null");
                } else {
                    boolean localScene = ActivityPChatPlay.isLocalScene;
                    Logger4.forTag("PCHAT").info("Fade animation finish");
                }
                // The visibility change happens before the runnable runs, so the runnable sees the
                // view already hidden.
                if (!this.suppressed) {
                    view.setVisibility(View.INVISIBLE);
                }
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 3: {
                boolean localScene = ActivityPChatPlay.isLocalScene;
                Logger4.forTag("PCHAT").info("Fade animation start");
                // A fade in the "show" direction makes the view visible at the start so it can be
                // seen while it fades.
                if (this.suppressed) {
                    this.view.setVisibility(View.VISIBLE);
                }
                super.onAnimationStart(animator);
                return;
            }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * The flag starts false here and is set only by onAnimationCancel.
     */
    public FadeAnimatorListener(ScrollAnimator scrollAnimator, AnimatedView animatedView, int kind) {
        this.kind = kind;
        this.target = scrollAnimator;
        this.view = animatedView;
    }
}
