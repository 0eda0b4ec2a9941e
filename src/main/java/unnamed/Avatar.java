/*
 * Holds an avatar's display settings and its named poses, and converts them to and from a JSON
 * object. toJson writes each field plus a "pose" object that maps pose names to each PoseData's
 * own JSON. fromJson reads the same keys with defaults, rebuilds the poses, then calls
 * setCurrentPose so that poseParts holds the parts of the selected pose. poseParts is refreshed
 * only by setCurrentPose.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Avatar extends JsonModel {
    public float translationY = 0.1f;
    public float scale = 1.0f;
    public final HashMap poseParts = new HashMap();
    public String background = "";
    public String currentEmotion = "";
    public String currentPose = "default";
    public String avatar = "";
    public String id = "";
    public String name = "";
    public final HashMap poses = new HashMap();
    public String st = "";

    @Override
    public final JSONObject toJson() {
        HashMap hashMap = this.poses;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", this.id);
            jSONObject.put("st", this.st);
            jSONObject.put("name", this.name);
            jSONObject.put("scale", this.scale);
            jSONObject.put("bg", this.background);
            jSONObject.put("avatar", this.avatar);
            jSONObject.put("current_emotion", this.currentEmotion);
            jSONObject.put("current_pose", this.currentPose);
            jSONObject.put("translation_y", this.translationY);
            JSONObject jSONObject2 = new JSONObject();
            for (String str : (Set<String>) hashMap.keySet()) {
                jSONObject2.put(str, ((PoseData) hashMap.get(str)).toJson());
            }
            jSONObject.put("pose", jSONObject2);
            return jSONObject;
        } catch (JSONException e) {
            Logger4.log(e);
            // If any put fails, the error is logged and an empty object is returned rather than a
            // partly filled one.
            return new JSONObject();
        }
    }

    @Override
    public final int fromJson(JSONObject jSONObject) {
        this.id = jSONObject.optString("id", "");
        this.st = jSONObject.optString("st", "");
        this.scale = (float) jSONObject.optDouble("scale", 1.0d);
        // A missing key gives 0 here, not the field's initial 0.1.
        this.translationY = (float) jSONObject.optDouble("translation_y", 0.0d);
        this.avatar = jSONObject.optString("avatar", "");
        this.name = jSONObject.optString("name", "");
        this.background = jSONObject.optString("bg", "");
        this.currentEmotion = jSONObject.optString("current_emotion", "");
        this.currentPose = jSONObject.optString("current_pose", "default");
        JSONObject optJSONObject = jSONObject.optJSONObject("pose");
        // When "pose" is absent, an empty object supplies no keys, so the loop body never runs
        // against the null optJSONObject.
        Iterator<String> keys = (optJSONObject != null ? optJSONObject : new JSONObject()).keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JSONObject optJSONObject2 = optJSONObject.optJSONObject(next);
            PoseData poseData = new PoseData();
            poseData.fromJson(optJSONObject2);
            // poses is not cleared first, so poses from earlier loads stay unless a pose of the
            // same name replaces them.
            this.poses.put(next, poseData);
        }
        setCurrentPose(this.currentPose);
        return 0;
    }

    // Returns 2 when no pose is stored under the given name, 0 otherwise.
    public final int setCurrentPose(String str) {
        if (TextUtils.isEmpty(str)) {
            this.currentPose = "default";
        } else {
            this.currentPose = str;
        }
        // The lookup uses the raw argument, so setCurrentPose("") sets currentPose to "default"
        // but looks up "" and returns 2 unless a pose is stored under "".
        PoseData poseData = (PoseData) this.poses.get(str);
        if (poseData == null) {
            // On a miss, currentPose has already changed while poseParts keeps its previous
            // contents.
            return 2;
        }
        HashMap hashMap = this.poseParts;
        hashMap.clear();
        hashMap.putAll(poseData.parts);
        return 0;
    }
}
