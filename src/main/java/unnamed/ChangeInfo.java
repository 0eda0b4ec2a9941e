/*
 * Plain mutable record of two holders and their start and end coordinates.
 */
package unnamed;

import androidx.recyclerview.widget.d0;

/** A queued change from the old holder to the new one. */
public class ChangeInfo {
    public d0 oldHolder;
    public d0 newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
