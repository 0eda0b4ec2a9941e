/*
 * An immutable link to a Target, whose onComplete is its single callback.
 */
package unnamed;

/**
 * One entry of a PlaybackHost; its target hears when playback completes.
 */
public final class PlaybackEntry {
    public interface Target {
        void onComplete();
    }

    public final Target target;

    public PlaybackEntry(Target target) {
        this.target = target;
    }
}
