// Stand-in for com.alipay.sdk.app.PayTask (billing is not rebuilt here): no payment is made, so
// payV2 answers unpaid (resultStatus 6001, cancelled) unless a test's own call has set the next
// answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the map the next payV2 call answers. */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    /** Pays the order; answers with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> answer = nextResult;
                nextResult = null;
                return answer;
            }
        }
        // With no result set, every call answers 6001 and no payment screen is shown, unlike
        // PayTask.
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "Payment not completed");
        return answer;
    }

    /** Hides the loading view; none is shown. */
    public void dismissLoading() {
    }
}
