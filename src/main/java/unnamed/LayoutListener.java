/*
 * One-shot layout listener that unregisters itself on the first global layout and then asks the
 * host to load its current scene.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.valrinix.ui.ActivityPChatPlay;

/** Starts loading the scene once the player's views are laid out (first layout only). */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityPChatPlay host;
    public final int kind;

    public LayoutListener(ActivityPChatPlay host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing first keeps later layout passes, including those the scene load causes, from
        // loading the scene again.
        host.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        host.loadScene(host.sceneName, ActivityPChatPlay.isLocalScene);
    }
}
