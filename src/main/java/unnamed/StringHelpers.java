package unnamed;

/**
 * Base of the string helpers such as StringTruncator.
 */
public class StringHelpers {
}
