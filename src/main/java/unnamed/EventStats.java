/*
 * Writes category, name and value as one info log line under the EventStats tag.
 */
package unnamed;

/** Counts named events of the pay web page (logged). */
public final class EventStats {
    public static void onEvent(Object context, String category, String name, String value) {
        Logger4.tag("EventStats").info("%s %s %s", category, name, value);
    }
}
