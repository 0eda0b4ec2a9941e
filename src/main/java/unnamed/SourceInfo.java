/*
 * Holds one query string that starts empty.
 */
package unnamed;

/** The query of the last search sent. */
public class SourceInfo {
    public String query = "";
}
