/*
 * Keeps a view that is leaving its parent drawn until its animation finishes, then calls
 * parent.endViewTransition. The constructor wraps the inner animation and posts this object to the
 * parent. Each frame passes through getTransformation, which marks needsUpdate and, once the inner
 * animation stops, sets ended and schedules run before the next draw. run reposts itself while
 * frames keep arriving and ends the transition otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class DelayedRemoveAnimation extends AnimationSet implements Runnable {
    public final View view;
    public final ViewGroup parent;
    public boolean ended;
    public boolean finished;
    public boolean needsUpdate;

    public DelayedRemoveAnimation(Animation inner, ViewGroup parent, View view) {
        super(false);
        this.needsUpdate = true;
        this.parent = parent;
        this.view = view;
        this.addAnimation(inner);
        parent.post(this);
    }

    /**
     * Once ended, this returns true until run has set finished, so the parent keeps drawing the
     * view right up to the end of the transition.
     */
    public final boolean getTransformation(long currentTime, Transformation t) {
        this.needsUpdate = true;
        if (this.ended) {
            return !this.finished;
        } else {
            if (!super.getTransformation(currentTime, t)) {
                this.ended = true;
                ViewUtils.runOnPreDraw(this.parent, this);
            }

            return true;
        }
    }

    public final boolean getTransformation(long currentTime, Transformation t, float scale) {
        this.needsUpdate = true;
        if (this.ended) {
            return !this.finished;
        } else {
            if (!super.getTransformation(currentTime, t, scale)) {
                this.ended = true;
                ViewUtils.runOnPreDraw(this.parent, this);
            }

            return true;
        }
    }

    /**
     * needsUpdate works as a heartbeat: each frame sets it and each run clears it, so a run that
     * finds it still false, meaning no frame was drawn since the last run, ends the transition
     * even if the animation never reported its end.
     */
    public final void run() {
        if (!this.ended && this.needsUpdate) {
            this.needsUpdate = false;
            this.parent.post(this);
        } else {
            this.parent.endViewTransition(this.view);
            this.finished = true;
        }
    }
}
