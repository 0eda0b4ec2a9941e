package unnamed;

/** A Component's cache. */
public interface Cache {
}
