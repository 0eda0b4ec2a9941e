/*
 * Holds a context, two directory paths and a volatile updating flag visible across threads.
 */
package unnamed;

/** Local web-pay resources: where updates download and where the live copy is. */
public final class LocalWebPayManager {
    public android.content.Context context;
    public String downloadDir;
    public String localDir;
    public volatile boolean updating;
}
