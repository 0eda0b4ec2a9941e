/*
 * On click, starts a fresh ActivityMagnetInfo carrying the synonym's code, decoded title, size and
 * file count, all taken from its JSON.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.p2p.ui.ActivityMagnetInfo;

import org.json.JSONObject;

/** A synonym row of the magnet detail: opens that magnet's own detail page. */
public final class SynonymClickListener implements View.OnClickListener {
    public final ActivityMagnetInfo activity;
    public final JSONObject item;
    public final View badge;

    public SynonymClickListener(ActivityMagnetInfo activity, JSONObject item, View badge) {
        this.activity = activity;
        this.item = item;
        this.badge = badge;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ActivityMagnetInfo.class);
        // optString, optLong and optInt give empty or zero values for missing keys instead of
        // throwing.
        intent.putExtra("code", item.optString("code"));
        // The title is stored Base64-encoded, and the decoded bytes become text in the platform's
        // default charset.
        intent.putExtra("title", new String(Base64Decoder.decode(item.optString("title"))));
        intent.putExtra("filesize", item.optLong("filesize"));
        intent.putExtra("filecount", item.optInt("filecount"));
        activity.startActivity(intent);
    }
}
