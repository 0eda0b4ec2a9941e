/*
 * Collects the NeighborUser entries of one group in list order; the list starts empty and is never
 * replaced.
 */
package unnamed;

import java.util.ArrayList;

/** One group of neighbor.py/get_7_1 with its devices. */
public class NeighborGroup {
    public final ArrayList<NeighborUser> users = new ArrayList<>();
}
