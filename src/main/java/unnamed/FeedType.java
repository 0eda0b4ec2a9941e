/*
 * id starts as an empty string rather than null until a caller assigns it.
 */
package unnamed;

/** A feed category: its id. */
public class FeedType {
    public String id = "";
}
