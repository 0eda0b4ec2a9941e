package unnamed;

/** The support library's action mode. */
public class CompatActionMode {
}
