/*
 * A raw ArrayList subtype with no members of its own.
 */
package unnamed;

import java.util.ArrayList;

public class EventList extends ArrayList {
}
