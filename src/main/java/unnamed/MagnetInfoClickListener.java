/*
 * Carries out one button of the magnet detail screen. The mode fixed at construction picks the
 * action, and each action reads its data (title, source url, magnet link) from the activity's
 * fields at click time, not when the listener is made.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.p2p.ui.ActivityMagnetInfo;

/**
 * Magnet detail buttons: 0 looks the title up through magnet.py/get_fanyi_via_google (its url
 * opens in the browser), 1 opens the source page, 2 copies the magnet link, 3 opens it in a
 * download app.
 */
public final class MagnetInfoClickListener implements View.OnClickListener {
    public final ActivityMagnetInfo activity;
    public final int mode;

    public MagnetInfoClickListener(ActivityMagnetInfo activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.presenter.send("magnet.py/get_fanyi_via_google", "title", activity.title);
                break;
            case 1:
                Intent intent = new Intent();
                // This is a custom action, not ACTION_VIEW; "p2p" set to false and the user's
                // nickname go along as extras for whatever handles it.
                intent.setAction("icesword.openwebpage");
                intent.putExtra("url", activity.source);
                intent.putExtra("p2p", "false");
                intent.putExtra("nickname", activity.dataManager.nickname);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    activity.app.showToast(activity.source);
                }
                break;
            case 2:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "magnet" and holds the link as plain text, replacing
                // whatever the clipboard held.
                clipboard.setPrimaryClip(ClipData.newPlainText("magnet", activity.magnetUri));
                activity.app.showToast("已复制到剪贴板");
                break;
            // Any mode other than 0, 1 or 2 lands here, not just 3.
            default:
                activity.openWithExternalApp(activity.magnetUri);
                break;
        }
    }
}
