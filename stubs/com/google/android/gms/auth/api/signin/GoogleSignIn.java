package com.google.android.gms.auth.api.signin;

public final class GoogleSignIn {
}
