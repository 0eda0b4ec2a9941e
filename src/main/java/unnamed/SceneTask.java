package unnamed;

import com.valrinix.ui.ActivityPChatPlay;

import org.json.JSONObject;

/** Hands a scene fetched from the service to the player on the UI thread. */
public final class SceneTask implements Runnable {
    public final ActivityPChatPlay host;
    public final JSONObject scene;
    public final int kind;

    public SceneTask(ActivityPChatPlay host, JSONObject scene, int kind) {
        this.host = host;
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final void run() {
        host.onSceneLoaded(scene);
    }
}
