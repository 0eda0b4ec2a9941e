/*
 * Bound to the main looper, so every call on the player's video view happens on the UI thread. The
 * message's what picks the path. 2 parses the playlist at videoUrl, resolves each segment into
 * pendingItems and chains them with a completion listener, using player.flag as the current index.
 * Any other value plays videoUrl itself: as a file path when such a file exists, otherwise as a
 * URI.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.p2p.ui.ActivityVideoPlayer;

import java.io.File;

/**
 * Starts playback on the video player's main thread. Message 1 plays the url or file directly;
 * message 2 plays a downloaded .m3u8 playlist: its segment files, listed in order, one after another.
 */
public final class PlayerHandler extends Handler {
    public final ActivityVideoPlayer player;
    public final int kind;

    public PlayerHandler(ActivityVideoPlayer player, int kind) {
        super(Looper.getMainLooper());
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        final ActivityVideoPlayer player = this.player;
        if (msg.what == 2) {
            player.videoTask = new PlaylistParser();
            player.videoTask.parse(player.videoUrl);
            player.pendingItems.clear();
            for (Object item : player.videoTask.segments) {
                // Segment urls are joined with videoUrl, so relative entries resolve against the
                // playlist's own location.
                player.pendingItems.add(UrlUtils.join(player.videoUrl, ((Segment) item).url));
            }
            // flag is the index of the segment now playing, starting with the first.
            player.flag = 0;
            player.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.flag++;
                    // Example: with 3 segments, the ends of segments 0 and 1 start segments 1 and
                    // 2; after segment 2, flag is 3 and playback stops.
                    if (player.flag < player.pendingItems.size()) {
                        player.videoView.setVideoPath(player.pendingItems.get(player.flag));
                        player.videoView.start();
                    }
                }
            });
            // An empty playlist shows a toast and returns before start, with the listener already
            // set.
            if (player.pendingItems.isEmpty()) {
                com.p2p.main.HSApplication.instance.showToast("播放列表为空");
                return;
            }
            player.videoView.setVideoPath(player.pendingItems.get(0));
        } else if (new File(player.videoUrl).exists()) {
            player.videoView.setVideoPath(player.videoUrl);
        } else {
            player.videoView.setVideoURI(android.net.Uri.parse(player.videoUrl));
        }
        player.videoView.start();
    }
}
