/*
 * Turns the payment SDK's reply, posted as a message, into the pay screen's outcome. The handler
 * is bound to the main looper, so its toasts and finish run on the main thread whichever thread
 * posted the message. kind is stored but not read here.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.p2p.ui.ActivityPay;

import java.util.Map;

/**
 * The pay screen's handler of the Alipay SDK result (what 1, a result map): resultStatus 9000
 * marks the order paid, tells of the purchase (CertificationEvent) and closes the screen; any other status shows its memo.
 */
public final class BackCallback extends Handler {
    public final ActivityPay activity;
    public final int kind;

    public BackCallback(ActivityPay activity, int kind) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) return;
        Map result = (Map) msg.obj;
        // A null map leaves status null, which fails the 9000 test and then falls back to -1
        // below.
        String status = result == null ? null : (String) result.get("resultStatus");
        if ("9000".equals(status)) {
            // payState is static, so the paid mark stays set after this screen closes.
            ActivityPay.payState = 1;
            org.greenrobot.eventbus.EventBus.getDefault().post(new CertificationEvent(activity.itemType));
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        int code;
        try {
            // A status that is not a number, such as null or text, throws NumberFormatException,
            // and ErrorCodes.g gets -1.
            code = Integer.parseInt(status);
        } catch (NumberFormatException e) {
            code = -1;
        }
        Toast.makeText(activity, ErrorCodes.g(code), Toast.LENGTH_SHORT).show();
    }
}
