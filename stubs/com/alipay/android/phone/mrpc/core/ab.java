// Stand-in for com.alipay.android.phone.mrpc.core's RPC config (obfuscated name ab; the Alipay
// SDK is not rebuilt here): the gateway URL set with a().
package com.alipay.android.phone.mrpc.core;

public class ab {
    public String gateway;

    public void a(String gateway) {
        this.gateway = gateway;
    }
}
