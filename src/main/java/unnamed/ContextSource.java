package unnamed;

/** What hands out a context once it is available. */
public interface ContextSource {
}
