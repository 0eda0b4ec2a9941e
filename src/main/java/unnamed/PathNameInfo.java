/*
 * Holds a path and a name read from a JSON object; a missing key yields an empty string through
 * optString.
 */
package unnamed;

import org.json.JSONObject;

public class PathNameInfo extends JsonModel {

    public String path;
    public String name;

    public PathNameInfo() {
        path = "";
        name = "";
    }

    @Override
    public final int fromJson(JSONObject input) {
        this.path = input.optString("path");
        this.name = input.optString("name");
        return 0;
    }

    /**
     * Leaves both fields null, unlike the no-argument constructor.
     */
    public PathNameInfo(int unused) {}
}
