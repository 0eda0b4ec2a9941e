/*
 * Dispatches on mode to fade panels of ActivityPChatPlay, handing each fade a SignalTask built on
 * the latch as its finish action so a waiting thread can go on after the UI step. Mode 0 restarts
 * and resets the narration text stream before fading its layout. Modes 1 and 2 fade the dialog
 * layout with opposite flags. Any other mode fades the role layout only when it is visible.
 */
package unnamed;

import android.view.View;

import com.valrinix.ui.ActivityPChatPlay;
import com.valrinix.ui.StreamingTextView;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one of four panel animations on the activity, chosen by mode. Each builds a SignalTask on
 * the latch as the finish action.
 */
public final class PlayAnimationRunnable implements Runnable {
    public final CountDownLatch latch;
    public final ActivityPChatPlay activity;
    public final int mode;

    /**
     * Stores the activity, the latch given to every SignalTask, and the mode that run() switches
     * on.
     */
    public PlayAnimationRunnable(ActivityPChatPlay type, CountDownLatch latch, int state) {
        this.mode = state;
        this.activity = type;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityPChatPlay activity = this.activity;
                CountDownLatch latch = this.latch;
                boolean localScene = ActivityPChatPlay.isLocalScene;
                StreamingTextView st2 = (StreamingTextView) activity.views.narrationText;
                st2.generation += 1;
                st2.stopWorker();
                st2.startWorker();
                ((StreamingTextView) activity.views.narrationText).reset();
                final SignalTask finishAction = new SignalTask(latch, 0);
                // The SignalTask is passed as the fade's finish action, so the latch is handled
                // through the fade call rather than directly here.
                activity.fadeViewDefault(activity.views.narrationLayout, finishAction, true);
                break;
            case 1:
                ActivityPChatPlay activity1 = this.activity;
                CountDownLatch latch1 = this.latch;
                boolean localScene1 = ActivityPChatPlay.isLocalScene;
                final SignalTask finishAction1 = new SignalTask(latch1, 0);
                activity1.fadeViewDefault(activity1.views.dlgLayout, finishAction1, true);
                break;
            case 2:
                ActivityPChatPlay activity2 = this.activity;
                CountDownLatch latch2 = this.latch;
                boolean localScene2 = ActivityPChatPlay.isLocalScene;

                final SignalTask finishAction2 = new SignalTask(latch2, 0);
                // Same fade of the dialog layout as mode 1, but with the third argument false.
                activity2.fadeViewDefault(activity2.views.dlgLayout, finishAction2, false);
                break;
            default:
                ActivityPChatPlay activity3 = this.activity;
                CountDownLatch latch3 = this.latch;
                boolean localScene3 = ActivityPChatPlay.isLocalScene;

                final SignalTask finishAction3 = new SignalTask(latch3, 0);
                Logger4.tag("PCHAT").log("HIDE ST2");
                PlayViews views = activity3.views;
                // When roleLayout is not visible there is nothing to fade, so the finish action
                // runs at once on this thread and the latch still gets its SignalTask run.
                if (views.roleLayout.getVisibility() == View.VISIBLE) {
                    // Fade the visible panel out before finishing
                    Logger4.tag("PCHAT").log("HideST, fade out first");
                    activity3.fadeViewDefault(views.roleLayout, finishAction3, false);
                } else {
                    finishAction3.run();
                }
                break;
        }
    }
}
