// Stand-in for com.alipay.sdk.app.AuthTask (billing/sign-in is not rebuilt here): the cancel hook
// the code calls; no authorization runs, so there is nothing to cancel.
package com.alipay.sdk.app;

public class AuthTask {
    public static void a(AuthTask task) {
    }
}
