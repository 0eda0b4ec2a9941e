/*
 * The four public calls differ only in API path and request code. pay posts a progress message on
 * EventBus, builds a POST from the inherited session and account, and queues it. The code, 25 to
 * 28, is what tells the replies apart.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays a ppan order from the balance (ppan_pay.py/pay_*; HSApplication.noticeMgr). Each takes the
 * JSON text {"trade_no": ...}; the reply closes ActivityPay.
 */
public class PayPresenter extends NeighborService {
    public final void calculate(String param) {
        pay("ppan_pay.py/pay_file_calculate", param, 25);
    }

    public final void assignTax(String param) {
        pay("ppan_pay.py/pay_assign_tax", param, 26);
    }

    public final void assignPayment(String param) {
        pay("ppan_pay.py/pay_assign_payment", param, 27);
    }

    public final void renewal(String param) {
        pay("ppan_pay.py/pay_renewal", param, 28);
    }

    public final void pay(String api, String param, int code) {
        EventBus.getDefault().post(JsonMessage.newMessage("正在支付"));
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, api, code);
        // The cookie is sent both as a header and as the ppan_cookie form field.
        request.addHeader("cookie", account.cookie);
        request.params.put("ppan_cookie", account.cookie);
        request.params.put("ppan_param", param);
        requestQueue.add(request);
    }
}
