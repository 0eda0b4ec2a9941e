/*
 * Fills slot id and name from a JSON object; optString turns missing keys into empty strings.
 */
package unnamed;

import org.json.JSONObject;

/** A storage slot from ppan_slot.py/get_slots or ppan_market.py/get_slot_matched. */
public class Slot {
    public String slotId = "";
    public String name = "";

    public final void parse(JSONObject obj) {
        slotId = obj.optString("slot_id");
        name = obj.optString("name");
    }
}
