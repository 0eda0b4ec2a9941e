package com.alipay.android.phone.mrpc.core;

public class h {
}
