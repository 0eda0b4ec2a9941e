/*
 * A VideoView that, when constructed, builds a MediaController, anchors it to itself and attaches
 * it as its controller.
 */
package unnamed;

import android.content.Context;
import android.widget.MediaController;
import android.widget.VideoView;

/** The video player's surface: a VideoView with the standard playback controls. */
public final class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(this);
        setMediaController(controller);
    }
}
