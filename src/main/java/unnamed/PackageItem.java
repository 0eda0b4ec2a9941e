/*
 * Fills name, price and desc from a JSON object, where missing keys become empty strings; it also
 * parses package times.
 */
package unnamed;

import org.json.JSONObject;

/** A package from money.py/get_package. */
public class PackageItem {
    public String name = "";
    public String price = "";
    public String desc = "";

    public final void parse(JSONObject obj) {
        name = obj.optString("name");
        price = obj.optString("price");
        desc = obj.optString("desc");
    }

    /** Parses a package time in the seconds pattern. */
    public static TimestampRecord parseTime(String time) {
        // Starts from a record built with 0, then sets its start time from the given text.
        TimestampRecord record = new TimestampRecord(0);
        record.setStartTime(time);
        return record;
    }
}
