package unnamed;

/**
 * The failure an IncompleteState may carry.
 */
public class Failure {
}
