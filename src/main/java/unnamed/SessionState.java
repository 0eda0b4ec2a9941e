/*
 * Bundles a state holder and an event list, each created once per instance and never reassigned.
 */
package unnamed;

public class SessionState extends BaseManager {
    public final StateHolder state;

    public final EventList events;

    public SessionState() {
        this.state = new StateHolder();
        this.events = new EventList();
    }
}
