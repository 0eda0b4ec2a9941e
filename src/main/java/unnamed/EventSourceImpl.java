/*
 * Empty implementation of the EventSource marker interface, adding no members.
 */
package unnamed;

public class EventSourceImpl implements EventSource {
}
