/*
 * Keeps one untyped statsContext reference, null until set.
 */
package unnamed;

/** The pay web page's client, with the context its events are counted under. */
public class WebViewHost {
    public Object statsContext;
}
