/*
 * A mutable record; the strings start empty and params starts as an empty JSON object, so none is
 * null by default.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One entry of the home grid: title, icon uri, the intent action it starts and its params
 * ({"extras":{...}, "intent":{"data","type","flags"}}).
 */
public class AppItem {
    public String title = "";
    public String imageUri = "";
    public String action = "";
    public JSONObject params = new JSONObject();
}
