/*
 * Fills a file's id, name and size from JSON. Missing keys give empty strings and size 0, and
 * parse leaves slotId untouched.
 */
package unnamed;

import org.json.JSONObject;

/** A file of a slot from ppan_slot.py/get_slotfiles. */
public class SlotFile {
    public String slotId = "";
    public String fileId = "";
    public String name = "";
    public long size;

    public final void parse(JSONObject obj) {
        fileId = obj.optString("file_id");
        name = obj.optString("name");
        size = obj.optLong("size");
    }
}
