package com.alipay.sdk.app;

public class H5PayActivity extends android.app.Activity {
}
