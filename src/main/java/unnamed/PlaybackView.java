/*
 * Holds a SurfaceView reference, which is null until assigned.
 */
package unnamed;

import android.view.SurfaceView;

/**
 * The surface playback is drawn on.
 */
public class PlaybackView {
    public SurfaceView surfaceView;
}
