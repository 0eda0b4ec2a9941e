package unnamed;

/** A component that extends the registry it is handed to. */
public interface Extension {
}
