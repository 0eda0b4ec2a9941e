/*
 * One Runnable, result callback and instruction source whose meaning depends on kind, with target
 * cast to whatever that kind expects.
 */
package unnamed;

import com.valrinix.ui.ActivityPChatPlay;

import java.util.concurrent.CountDownLatch;

/**
 * kind 1: counts a latch down when run. kind 20: the fallback sign-out finished; starts the older
 * sign-in screen. kind 2: result of the sign-in screen started by the
 * script; wakes the script thread waiting on the player's launcher. kind 21: hands the chat panel
 * to the instruction stream parser as its runner.
 */
public final class CallbackTask implements Runnable, ActivityResultCallback, InstructionSource {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 20) {
            // The old sign-in was reset: start its sign-in screen.
            GoogleCredentialLogin.instance.requester.launch(((SignInFallback) target).client.getSignInIntent());
            return;
        }
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResultLauncher launcher = ((ActivityPChatPlay) target).activityLauncher;
        // notifyAll needs the launcher's monitor held, or it throws IllegalMonitorStateException;
        // every thread waiting on the launcher wakes.
        synchronized (launcher) {
            launcher.notifyAll();
        }
    }

    @Override
    public final Object getRunner() {
        // Returns target as given, with no check of kind.
        return target;
    }
}
