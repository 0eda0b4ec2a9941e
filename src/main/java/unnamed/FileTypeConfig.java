package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the file_type entries from a JSON object into fileTypes.
 */
public class FileTypeConfig {
    public final ArrayList fileTypes = new ArrayList();

    public final void parseFileTypes(JSONObject object) {
        object.optString("price");
        object.optString("desc");
        object.optString("slot_size");
        object.optString("account");
        object.optString("file_count");
        object.optString("money");
        object.optString("volume");

        try {
            // file_type holds a JSON array encoded as a string. When the key is missing, optString
            // gives an empty string, which fails to parse; the exception is printed and fileTypes
            // is left unchanged.
            JSONArray types = new JSONArray(object.optString("file_type"));
            for (int i = 0; i < types.length(); i++) {
                // Entries are appended, so repeated calls build up duplicates.
                this.fileTypes.add(types.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
