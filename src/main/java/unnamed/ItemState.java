/*
 * Holds an item list and an active flag; neither constructor sets them.
 */
package unnamed;

import java.util.ArrayList;

public class ItemState {
    public ArrayList items;
    public boolean active;

    public ItemState() {}

    public ItemState(int ignored) {}
}
