/*
 * Fills a profile from a JSON object; each parse overwrites every field, so absent keys reset
 * strings to "" and online and followed to false.
 */
package unnamed;

import org.json.JSONObject;

/** A device's profile from u.py/get_info: the own one (PSOUDataManager.currentUser) or another's (userInfos). */
public class UserInfo {
    public String mid = "";
    public String nickname = "";
    public String desc = "";
    public String avatarUrl = "";
    public boolean hasAvatar;
    public boolean online;
    public boolean followed;

    public final void parse(JSONObject obj) {
        mid = obj.optString("mid");
        nickname = obj.optString("nickname");
        desc = obj.optString("desc");
        avatarUrl = obj.optString("avatar_url");
        // Must come after the avatar_url line: with no "avatar" key, a non-empty avatar_url counts
        // as having an avatar.
        hasAvatar = obj.optBoolean("avatar", avatarUrl.length() > 0);
        online = obj.optBoolean("online", false);
        followed = obj.optBoolean("followed", false);
    }
}
