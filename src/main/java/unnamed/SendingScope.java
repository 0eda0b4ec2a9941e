package unnamed;

/** The scope of a coroutine that produces into a channel. */
public interface SendingScope {
}
