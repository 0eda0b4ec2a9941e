/*
 * Fills its lists and maps from one scene JSON object with lenient opt reads, so absent arrays or
 * objects are skipped. Each parse adds to the existing collections rather than clearing them,
 * while resourcePack is overwritten and becomes empty when the scene has no pack. Roles are keyed
 * by their own id and backgrounds by their JSON key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A loaded scene: {"images":[urls to preload], "pack": resource pack url (zip or 7z, unpacked into
 * the image cache), "roles":[Avatar], "backgrounds":{id:{"name","path"}}, "beats":[CommandRequest]},
 * plus the script's play position.
 */
public final class ScriptState {
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public String resourcePack = "";
    public final HashMap<String, Avatar> roles = new HashMap<>();
    public final HashMap<String, PathNameInfo> backgrounds = new HashMap<>();
    public final ArrayList<JsonModel> beats = new ArrayList<>();
    public int beatIndex;
    public String currentRoleName = "";

    public final void parse(JSONObject scene) {
        JSONArray images = scene.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) imageUrls.add(images.optString(i));
        resourcePack = scene.optString("pack", "");
        JSONArray roleList = scene.optJSONArray("roles");
        for (int i = 0; roleList != null && i < roleList.length(); i++) {
            Avatar role = new Avatar();
            role.fromJson(roleList.optJSONObject(i));
            // A later role with the same id replaces the earlier one in the map.
            roles.put(role.id, role);
        }
        JSONObject bgs = scene.optJSONObject("backgrounds");
        if (bgs != null) {
            Iterator<String> keys = bgs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                PathNameInfo info = new PathNameInfo();
                info.fromJson(bgs.optJSONObject(key));
                // A repeated parse with the same key replaces that background.
                backgrounds.put(key, info);
            }
        }
        JSONArray beatList = scene.optJSONArray("beats");
        for (int i = 0; beatList != null && i < beatList.length(); i++) {
            JSONObject json = beatList.optJSONObject(i);
            CommandRequest beat = null;
            if (json != null) {
                beat = new CommandRequest();
                beat.fromJson(json);
            }
            // A beat entry that is not an object is kept as a null slot, so beat positions match
            // the JSON array indices.
            beats.add(beat);
        }
    }

    /** The role with this id, or null. */
    public final Avatar getRole(String id) {
        return roles.get(id);
    }
}
