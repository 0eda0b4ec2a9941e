package unnamed;

import com.valrinix.ui.ActivityPChatPlay;

/** Shows the speaking role, then starts its dialog thread. */
public final class RoleDialogTask implements Runnable {
    public final ActivityPChatPlay host;
    public final Avatar role;
    public final Thread dialogThread;
    public final int kind;

    public RoleDialogTask(ActivityPChatPlay host, Avatar role, Thread dialogThread, int kind) {
        this.host = host;
        this.role = role;
        this.dialogThread = dialogThread;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // showRole waits for images posted to this (UI) thread, so it runs on its own thread.
        new Thread(() -> host.showRole(role, dialogThread::start), "show role").start();
    }
}
