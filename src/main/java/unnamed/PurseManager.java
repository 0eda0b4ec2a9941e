/*
 * Checks a withdrawal amount and account, posts a progress message on the default EventBus, and
 * then queues a POST to ppan_pay.py/withdraw carrying the session cookie, amount, account and
 * stored purse id.
 */
package unnamed;

import android.text.TextUtils;

import com.p2p.main.HSApplication;

import org.greenrobot.eventbus.EventBus;

/** Moves balance out to an Alipay account (ppan_pay.py/withdraw; HSApplication.callMgr). */
public class PurseManager {
    public final void withdraw(int money, String account) {
        HSApplication app = HSApplication.instance;
        // A zero or negative amount, or a null or empty account, only shows a toast; nothing is
        // posted or sent.
        if (money <= 0 || TextUtils.isEmpty(account)) {
            app.showToast("请输入金额和支付宝账号");
            return;
        }
        EventBus.getDefault().post(JsonMessage.newMessage("正在提交"));
        UserSession session = app.session;
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "ppan_pay.py/withdraw", 24);
        request.addParam("cookie", app.dataManager.cookie);
        request.addParam("money", String.valueOf(money));
        request.addParam("account", account);
        // A missing purse_id is sent as an empty string rather than being left out.
        request.addParam("purse_id", app.statsMgr.getString("purse_id", ""));
        app.httpClient.add(request);
    }
}
