package unnamed;

/**
 * Base type of components; SimpleComponent keeps it as it is.
 */
public class BaseComponent {
}
