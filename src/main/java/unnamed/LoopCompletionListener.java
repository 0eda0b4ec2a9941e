/*
 * When playback ends, resets the MediaPlayer and calls onComplete on the target of each entry in
 * host.entries. It then switches the view's surface format to opaque and back to transparent.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
  public final PlaybackHost host;
  public final PlaybackView view;

  public LoopCompletionListener(PlaybackHost host, PlaybackView view) {
    this.host = host;
    this.view = view;
  }

  @Override public final void onCompletion(MediaPlayer mp) {
    mp.reset();
    for(int i = 0; i < this.host.entries.size(); i++) ((PlaybackEntry) this.host.entries.get(i)).target.onComplete();
    PlaybackView pv = this.view;
    // Set the surface format to opaque, then back to transparent
    pv.surfaceView.getHolder().setFormat(PixelFormat.OPAQUE);
    pv.surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
  }
}
