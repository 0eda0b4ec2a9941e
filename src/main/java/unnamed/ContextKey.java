package unnamed;

/** The key of a coroutine context element, compared by identity. */
public interface ContextKey {
}
