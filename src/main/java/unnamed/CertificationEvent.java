/*
 * Carries one fixed action string to whoever receives the event.
 */
package unnamed;

/** Posted when a purchase of the given item type has finished. */
public class CertificationEvent {
    public final String action;

    public CertificationEvent(String action) {
        this.action = action;
    }
}
