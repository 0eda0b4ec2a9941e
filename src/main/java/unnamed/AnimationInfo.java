/*
 * A mutable record of a holder's start and end coordinates for one move.
 */
package unnamed;

import androidx.recyclerview.widget.d0;

/** A queued move of one holder. */
public class AnimationInfo {
    public d0 holder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
