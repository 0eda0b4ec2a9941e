package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * One beat of a scene script: {"cmd":..., "id": jump-target name, "param":{...}, "sleep": ms after
 * the beat, "ignore": skip it}.
 */
public final class CommandRequest extends JsonModel {
    public String cmd = "";
    public String text = "";
    public JSONObject param = new JSONObject();
    public int sleepMillis;
    public boolean ignore;

    @Override
    public final int fromJson(JSONObject json) {
        cmd = json.optString("cmd");
        text = json.optString("id");
        JSONObject p = json.optJSONObject("param");
        param = p == null ? new JSONObject() : p;
        sleepMillis = json.optInt("sleep", 0);
        ignore = json.optBoolean("ignore", false);
        return TextUtils.isEmpty(cmd) ? 1 : 0;
    }

    @Override
    public final Object toCommand() {
        return TextUtils.isEmpty(cmd) ? null : this;
    }
}
