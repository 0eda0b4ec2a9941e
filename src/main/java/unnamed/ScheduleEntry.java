/*
 * An empty class with no members, so it carries no state or behaviour of its own.
 */
package unnamed;

public class ScheduleEntry {
}
