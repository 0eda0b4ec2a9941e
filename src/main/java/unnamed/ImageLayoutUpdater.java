/*
 * A Runnable that applies a prepared size, drawable and position to the host's background image,
 * hides the background mask and then runs the callback. All values are captured at construction,
 * so the runnable can be posted and run later with the same inputs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrinix.ui.ActivityPChatPlay;

public final class ImageLayoutUpdater implements Runnable {
    public final SignalTask callback;
    public final Drawable drawable;
    public final int height;
    public final ActivityPChatPlay host;
    /**
     * Absolute horizontal position in pixels, applied through setX, which includes any
     * translation.
     */
    public final float posX;
    public final float posY;
    public final int width;

    public ImageLayoutUpdater(ActivityPChatPlay host, int width, int height, Drawable drawable, float posX, float posY, SignalTask callback) {
        this.host = host;
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        this.posX = posX;
        this.posY = posY;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean localScene = ActivityPChatPlay.isLocalScene;
        PlayViews sceneViews = this.host.views;
        // The existing layout params are changed in place and set again. Setting them requests a
        // new layout, which makes the new width and height take effect.
        ViewGroup.LayoutParams layoutParams = ((ImageView) sceneViews.bgImage).getLayoutParams();
        layoutParams.width = this.width;
        layoutParams.height = this.height;
        ((ImageView) sceneViews.bgImage).setLayoutParams(layoutParams);
        ((ImageView) sceneViews.bgImage).setImageDrawable(this.drawable);
        ((ImageView) sceneViews.bgImage).setX(this.posX);
        ((ImageView) sceneViews.bgImage).setY(this.posY);
        ((ImageView) sceneViews.bgMask).setVisibility(View.INVISIBLE);
        // The callback runs only after the image, size, position and mask visibility have all been
        // updated, on the same thread that runs this method.
        this.callback.run();
    }
}
