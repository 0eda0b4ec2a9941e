/*
 * Click handler that releases any waiter on the owner's completion latch and then hides the target
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

public final class DismissClickListener implements View.OnClickListener {
    public final WeilaiItem owner;
    public final View target;
    public final int action;

    /**
     * action selects a branch in onClick, but both branches do the same work, so every value
     * behaves alike.
     */
    public DismissClickListener(WeilaiItem owner, TextView target, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                WeilaiItem weilaiItem = owner;
                View view = target;
                // The latch is counted down and then cleared, so a later click finds null and
                // skips the count-down. If no latch was ever set, only the view is hidden.
                CountDownLatch latch = weilaiItem.completionLatch;
                if (latch != null) {
                    latch.countDown();
                }
                weilaiItem.completionLatch = null;
                // INVISIBLE hides the view but keeps its layout space.
                view.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                WeilaiItem weilaiItem = owner;
                View view = target;
                CountDownLatch latch = weilaiItem.completionLatch;
                if (latch != null) {
                    latch.countDown();
                }
                weilaiItem.completionLatch = null;
                view.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
