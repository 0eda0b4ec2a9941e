// Stand-in for com.alipay.android.phone.mrpc.core's RPC factory (obfuscated name h; the Alipay
// SDK's servers are not rebuilt here): a() gives a proxy of the service interface whose calls
// all fail, as no RPC server is reached.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h {
    public h(Context context) {
    }

    public Object a(Class<?> service, ab config) {
        return Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return service.getName() + "@" + config.gateway;
                }
            }
            // Every service method throws here; no RPC call is sent to the gateway.
            throw new UnsupportedOperationException("No RPC server at " + config.gateway);
        });
    }
}
