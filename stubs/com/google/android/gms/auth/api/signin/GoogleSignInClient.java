package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Play services' Google sign-in client (a sign-in service, not rebuilt here): there
 * is no signed-in Google account, so sign-out has nothing to do and completes at once.
 */
public class GoogleSignInClient {
    /** The finished sign-out; listeners added to it are not called back, as nothing happened. */
    public static final class SignOutTask {
        public SignOutTask b(Object onComplete) {
            return this;
        }
    }

    public SignOutTask signOut() {
        return new SignOutTask();
    }

    /** The sign-in screen's intent; no activity on this machine answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
