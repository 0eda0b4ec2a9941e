package unnamed;

/**
 * Details held beside a name in ResultHolder.
 */
public class Details {
}
