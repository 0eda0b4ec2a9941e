/*
 * Keeps entries in a raw ArrayList that starts empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds the PlaybackEntry items told when playback completes.
 */
public class PlaybackHost {
    public final ArrayList entries = new ArrayList();
}
