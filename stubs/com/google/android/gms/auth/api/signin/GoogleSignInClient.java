package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Play services' Google sign-in client (a sign-in service, not rebuilt here): there
 * is no signed-in Google account, so sign-out has nothing to do and completes at once.
 */
public class GoogleSignInClient {
    /** The finished sign-out: a completion listener (a Runnable) added to it runs at once. */
    public static final class SignOutTask {
        public SignOutTask b(Object onComplete) {
            if (onComplete instanceof Runnable) ((Runnable) onComplete).run();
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
