/*
 * Handles three buttons on a QR detail screen, chosen by mode. Every click first reads the QR data
 * text from the activity's action TextView, then either saves the bitmap, shares the text or
 * copies it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.p2p.ui.ActivityQRInfo;

/** QR detail buttons: 0 saves the QR image to the gallery, 1 sends its data text, 2 copies it. */
public final class QRInfoClickListener implements View.OnClickListener {
    public final ActivityQRInfo activity;
    public final int mode;

    public QRInfoClickListener(ActivityQRInfo activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        String qrData = ((TextView) activity.views.actionText).getText().toString();
        if (mode == 0) {
            Bitmap bitmap = activity.qrBitmap;
            // A null bitmap shows a toast and returns before insertImage is reached.
            if (bitmap == null) {
                activity.app.showToast("图片还没有加载");
                return;
            }
            // The image is stored with qid as its title and publishDesc as its description;
            // insertImage returns null on failure, which selects the failure toast.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, activity.qid, activity.publishDesc);
            activity.app.showToast(uri == null ? "保存失败" : "已保存到相册");
        } else if (mode == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, qrData);
            // createChooser makes the system show an app picker every time instead of using a
            // remembered default.
            activity.startActivity(Intent.createChooser(intent, "请选择"));
        } else {
            // Any mode other than 0 or 1 falls through to copying.
            activity.app.copyToClipboard(qrData);
            activity.app.showToast("已复制到剪贴板");
        }
    }
}
