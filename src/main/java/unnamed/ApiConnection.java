package unnamed;

/** The connection to one remote API that a queued call runs against. */
public interface ApiConnection {
}
