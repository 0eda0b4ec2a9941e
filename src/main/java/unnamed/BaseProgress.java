package unnamed;

/**
 * Base of the progress records; holds no state of its own.
 */
public class BaseProgress {
}
