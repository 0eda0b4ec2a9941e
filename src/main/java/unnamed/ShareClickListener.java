/*
 * Handles the share screen's two buttons by mode. Mode 0 trims the typed url, shows a toast and
 * stops when it is empty. Otherwise it stores the url on the activity and hands {"url": url} as
 * JSON text to the activity's ShareSubmitter. Every other mode opens the web list screen.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.p2p.ui.ActivityShare;
import com.p2p.ui.ActivityWebList;

import org.json.JSONException;
import org.json.JSONObject;

/** Share screen: 0 ("分析") submits the typed url for analysis, 1 (menu) opens the latest shares. */
public final class ShareClickListener implements View.OnClickListener {
    public final ActivityShare activity;
    public final int mode;

    public ShareClickListener(ActivityShare activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            String url = ((EditText) activity.views.urlView).getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                activity.app.showToast("不能为空");
                return;
            }
            activity.url = url;
            // JSONObject builds the text, so quotes or backslashes in the url are escaped.
            JSONObject json = new JSONObject();
            try {
                json.put("url", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.shareSubmitter.submit(json.toString());
        } else {
            activity.startActivity(new Intent(activity, ActivityWebList.class));
        }
    }
}
