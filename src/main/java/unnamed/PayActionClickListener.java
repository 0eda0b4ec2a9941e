/*
 * Click handler for the pay screen where mode picks the action: mode 0 starts a TaskThread, and
 * every other mode sends the trade number to the activity's presenter. The presenter method
 * follows the activity's itemType, and the request is a JSON object holding only trade_no.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.p2p.ui.ActivityPay;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayActionClickListener implements View.OnClickListener {

    public final ActivityPay activity;
    public final String tradeNo;
    public final int mode;

    public PayActionClickListener(ActivityPay pay, String tradeNo, int mode) {
        this.mode = mode;
        this.activity = pay;
        this.tradeNo = tradeNo;
    }

    @Override
    public final void onClick(View v) {
        // The default label comes before case 0, but each branch returns, so the order has no
        // effect.
        switch (this.mode) {
            default:
                ActivityPay activityPay = this.activity;
                String str = this.tradeNo;
                try {
                    JSONObject jSONObject = new JSONObject();
                    // itemType must not be null since equals is called on it; a value outside the
                    // four listed sends nothing.
                    if (activityPay.itemType.equals("calculate")) {
                        jSONObject.put("trade_no", str);
                        activityPay.presenter.calculate(jSONObject.toString());
                    } else if (activityPay.itemType.equals("assign_tax")) {
                        jSONObject.put("trade_no", str);
                        activityPay.presenter.assignTax(jSONObject.toString());
                    } else if (activityPay.itemType.equals("assign_payment")) {
                        jSONObject.put("trade_no", str);
                        activityPay.presenter.assignPayment(jSONObject.toString());
                    } else if (activityPay.itemType.equals("renewal")) {
                        jSONObject.put("trade_no", str);
                        activityPay.presenter.renewal(jSONObject.toString());
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    String localizedMessage = e.getLocalizedMessage();
                    SimpleDateFormat simpleDateFormat = Logger3.DATE_FORMAT;
                    if (TextUtils.isEmpty(localizedMessage) || !Logger3.enabled) {
                        return;
                    } else {
                        Logger3.logError("icesword", localizedMessage);
                        return;
                    }
                }
            case 0:
                new TaskThread(this, 0).start();
                return;
        }
    }
}
