/*
 * Starts a queued batch of RecyclerView item animations for DefaultItemAnimatorImpl. Type 0 runs
 * moves, type 1 runs changes, and any other type runs additions. For each item it records the
 * holder in one of the owner's running lists, configures the view's ViewPropertyAnimator with the
 * owner's duration and a listener, and starts it. When the loop ends, the batch list is cleared
 * and removed from an owner list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.d0;

import java.util.ArrayList;

public final class PendingAnimationRunnable implements Runnable {
    public final ArrayList items;
    public final DefaultItemAnimatorImpl owner;
    /**
     * Chooses the branch in run: 0 for moves, 1 for changes, anything else for additions.
     */
    public final int type;

    public PendingAnimationRunnable(DefaultItemAnimatorImpl defaultItemAnimator, ArrayList items, int type) {
        this.type = type;
        this.owner = defaultItemAnimator;
        this.items = items;
    }

    @Override
    public final void run() {
        ArrayList items = this.items;
        switch (this.type) {
            case 0: {
                DefaultItemAnimatorImpl defaultItemAnimator = this.owner;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    AnimationInfo animationInfo = (AnimationInfo) items.get(index);
                    d0 holder = animationInfo.holder;
                    int fromX = animationInfo.fromX;
                    int fromY = animationInfo.fromY;
                    int toX = animationInfo.toX;
                    int toY = animationInfo.toY;
                    View view = holder.a;
                    // For example, moving from (10, 20) to (40, 20) gives deltaX 30 and deltaY 0.
                    // Only translationX is animated to 0, and the Y translation is left as it is.
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    defaultItemAnimator.moveAnimations.add(holder);
                    // The listener receives both deltas, the view and the animator, and the holder
                    // is in moveAnimations before the animation starts.
                    animate.setDuration(defaultItemAnimator.moveDuration).setListener(new ItemAnimatorListener(defaultItemAnimator, holder, deltaX, view, deltaY, animate)).start();
                }
                // The batch list is emptied first and then removed from the owner's
                // changeAnimations list.
                items.clear();
                defaultItemAnimator.changeAnimations.remove(items);
                return;
            }
            case 1: {
                DefaultItemAnimatorImpl defaultItemAnimator2 = this.owner;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    ChangeInfo changeInfo = (ChangeInfo) items.get(index);
                    ArrayList changingHolders = defaultItemAnimator2.changingHolders;
                    long duration = defaultItemAnimator2.changeDuration;
                    d0 oldHolder = changeInfo.oldHolder;
                    // Either holder may be null, and each view present is animated on its own with
                    // the same duration.
                    View oldView = oldHolder == null ? null : oldHolder.a;
                    d0 newHolder = changeInfo.newHolder;
                    View newView = newHolder != null ? newHolder.a : null;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                        changingHolders.add(changeInfo.oldHolder);
                        // The old view slides by the full change offset while it fades to alpha 0.
                        // For example, going from (0, 0) to (0, 50) moves it 50 pixels down.
                        oldAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        oldAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        // The final listener argument marks the side: 0 for the old view and 1 for
                        // the new one.
                        oldAnimator.alpha(0.0f).setListener(new ChangeAnimatorListener(defaultItemAnimator2, changeInfo, oldAnimator, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimator = newView.animate();
                        changingHolders.add(changeInfo.newHolder);
                        // The new view returns to zero translation and fades in to alpha 1.
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeAnimatorListener(defaultItemAnimator2, changeInfo, newAnimator, newView, 1)).start();
                    }
                }
                items.clear();
                // The emptied batch is removed from the owner's pendingChanges list.
                defaultItemAnimator2.pendingChanges.remove(items);
                return;
            }
            default: {
                DefaultItemAnimatorImpl defaultItemAnimator3 = this.owner;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    d0 holder = (d0) items.get(index);
                    View view = holder.a;
                    ViewPropertyAnimator animate = view.animate();
                    defaultItemAnimator3.addingHolders.add(holder);
                    // Each added view fades to alpha 1 over addDuration, and its holder is tracked
                    // in addingHolders.
                    animate.alpha(1.0f).setDuration(defaultItemAnimator3.addDuration).setListener(new AddAnimatorListener(defaultItemAnimator3, holder, view, animate)).start();
                }
                items.clear();
                defaultItemAnimator3.pendingAdditions.remove(items);
                return;
            }
        }
    }
}
