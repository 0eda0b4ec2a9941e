/*
 * Keeps the last non-null template passed to parse, starting from an empty JSONObject, so template
 * is never null.
 */
package unnamed;

import org.json.JSONObject;

/** The requirement template of ppan_market.py/get_requirement_list. */
public class TemplateHolder {
    public JSONObject template = new JSONObject();

    public final void parse(JSONObject obj) {
        if (obj != null) template = obj;
    }
}
