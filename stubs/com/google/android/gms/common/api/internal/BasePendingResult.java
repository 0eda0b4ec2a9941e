package com.google.android.gms.common.api.internal;

public abstract class BasePendingResult {
}
