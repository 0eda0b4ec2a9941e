package unnamed;

/** The value an event carries. */
public class EventPayload {
}
