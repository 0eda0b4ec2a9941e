package unnamed;

/**
 * An event handed to EventHandler.handle.
 */
public class Event {
}
