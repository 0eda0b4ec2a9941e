/*
 * A result record; its createTime object is made with it and, being final, never replaced.
 */
package unnamed;

/** A web page found by compound.py/search_webpage_7_3. */
public class WebpageResult {
    public String cid = "";
    public String title = "";
    public String domain = "";
    public final TimestampRecord createTime = new TimestampRecord();
}
