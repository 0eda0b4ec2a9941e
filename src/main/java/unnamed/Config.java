package unnamed;

/** A Component's configuration. */
public interface Config {
}
