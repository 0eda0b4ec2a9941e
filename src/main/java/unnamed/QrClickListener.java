/*
 * Handles the QR screen's buttons, chosen by action. 0 closes the screen. 1 opens ActivityPay for
 * a QR certification payment. Any other value publishes the QR code: it compresses the activity's
 * avatarBitmap to JPEG at quality 100. If the description has at least 3 characters, it then
 * queues an upload to post/share.py/qr_7_2 through the activity's NeighborService, with the
 * session cookie and the description as title.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.p2p.ui.ActivityPay;
import com.p2p.ui.ActivityQR;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class QrClickListener implements View.OnClickListener {
  public final int action;
  public final ActivityQR activity;

  public QrClickListener(ActivityQR activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    ActivityQR a = activity;
    switch (action) {
      case 0: a.finish(); return;
      case 1:
        // pay_param carries the user's mid and a fixed cert_id as a JSON string. A JSONException
        // shows an error toast and returns before any screen starts.
        JSONObject payParam = new JSONObject();
        try {
          payParam.put("mid", a.dataManager.myMid);
          payParam.put("cert_id", "psou_qr_publish_7_2");
        } catch (JSONException e) {
          e.printStackTrace();
          a.toast.showMessage("支付时发生错误:001");
          return;
        }

        Intent intent = new Intent();
        intent.setAction("psou.ppan.pay");
        intent.setClass(a, ActivityPay.class);
        intent.putExtra("item_type", "psou_certification");
        intent.putExtra("pay_param", payParam.toString());
        intent.putExtra("moneypay", false);
        JsScope.instance.getClass();
        intent.putExtra("debug", "online");
        intent.putExtra("debug", "debug");
        a.startActivity(intent);
        return;
      default:
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        a.avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String t = ((EditText) a.views.descEdit).getText().toString();
        // The bitmap is already compressed at this point. A description of 0 to 2 characters only
        // shows a toast, and nothing is sent.
        if(t.length() < 3) Toast.makeText(a, "二维码说明太短", Toast.LENGTH_SHORT).show();
        else {
          NeighborService svc = a.dataService2;
          svc.getClass();
          // As in the avatar upload, a JsonMessage(2) is posted on the default EventBus before the
          // request is queued.
          EventBus.getDefault().post(new JsonMessage(2));
          PostRequest req = new PostRequest(svc.session.host, svc.session.port, svc.session.token, "post/share.py/qr_7_2", 7);
          req.addParam("cookie", svc.store.cookie);
          req.addParam("title", t);
          req.body = baos;
          req.requestType = 1;
          svc.queue.enqueue(req);
        }
    }
  }
}
