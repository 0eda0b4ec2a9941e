package com.google.android.gms.auth.api.proxy;

public class ProxyResponse {
}
