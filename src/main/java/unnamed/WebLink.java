/*
 * Holds one link's page URL, "" until set.
 */
package unnamed;

/** A web link row: the page it opens. */
public class WebLink {
    public String url = "";
}
