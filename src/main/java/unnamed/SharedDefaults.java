package unnamed;

/** Defaults shared by the helpers. */
public class SharedDefaults {
}
