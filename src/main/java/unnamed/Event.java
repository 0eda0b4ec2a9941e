package unnamed;

/**
 * An event handed to EventHandler.handle.
 */
public class Event {
    /** Drops what the event holds; a plain event holds nothing. */
    public void clear() {
    }
}
