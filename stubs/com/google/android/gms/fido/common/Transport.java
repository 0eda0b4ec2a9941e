package com.google.android.gms.fido.common;

public enum Transport {
}
