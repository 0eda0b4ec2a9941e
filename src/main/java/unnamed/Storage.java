package unnamed;

/** Where a Component stores data. */
public interface Storage {
}
