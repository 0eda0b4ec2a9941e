package unnamed;

import androidx.recyclerview.widget.d0;

import java.util.ArrayList;

/**
 * Item animator state: the queued batches, the holders animating now, and the durations.
 */
public class DefaultItemAnimatorImpl {
    public long addDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    /** The queued batches of moves; the holders of running changes are in changingHolders. */
    public final ArrayList changeAnimations = new ArrayList();
    public final ArrayList addingHolders = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList changingHolders = new ArrayList();

    /** Called when one holder's move ends; subclasses may react. */
    public void onMoveFinished(d0 holder) {
    }

    /** Called once nothing is queued or animating any more; subclasses may react. */
    public void onAnimationsFinished() {
    }

    public boolean isRunning() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.changeAnimations.isEmpty()
                || !this.addingHolders.isEmpty() || !this.moveAnimations.isEmpty() || !this.changingHolders.isEmpty();
    }

    public void checkFinished() {
        if (!isRunning()) {
            onAnimationsFinished();
        }
    }
}
