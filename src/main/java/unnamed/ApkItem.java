/*
 * A plain record whose text fields start empty rather than null.
 */
package unnamed;

/** A recommended app from op.py/get_apk. */
public class ApkItem {
    public String downloadUrl = "";
    public String name = "";
    public String desc = "";
    public String fileSize = "";
    public String icon = "";
}
