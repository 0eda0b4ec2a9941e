/*
 * Reads the scene name and local flag from its JSON parameter, writes them back to the host, then
 * has the host load that scene.
 */
package unnamed;

import com.valrinix.ui.ActivityPChatPlay;

import org.json.JSONObject;

/** Script beat load_scene: {"scene": name, "local": bool} replaces the playing scene. */
public final class LoadSceneTask implements Runnable {
    public final ActivityPChatPlay host;
    public final JSONObject param;
    public final int kind;

    public LoadSceneTask(ActivityPChatPlay host, JSONObject param, int kind) {
        this.host = host;
        this.param = param;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Missing keys keep the current values, so an empty object {} just reloads the current
        // scene.
        host.sceneName = param.optString("scene", host.sceneName);
        // isLocalScene is static, so the flag outlives this host instance.
        ActivityPChatPlay.isLocalScene = param.optBoolean("local", ActivityPChatPlay.isLocalScene);
        host.loadScene(host.sceneName, ActivityPChatPlay.isLocalScene);
    }
}
