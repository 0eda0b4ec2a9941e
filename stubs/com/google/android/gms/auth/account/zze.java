package com.google.android.gms.auth.account;

public interface zze {
}
