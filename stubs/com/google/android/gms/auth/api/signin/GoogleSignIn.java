// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (sign-in services are not
// rebuilt here): reads the result of a sign-in activity. A result that carries an id token
// (extra EXTRA_ID_TOKEN) gives a signed-in account; any other result fails with status 12501
// (sign-in cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

import unnamed.StatusException;
import unnamed.TaskOutcome;

public final class GoogleSignIn {
    public static final String EXTRA_ID_TOKEN = "googleSignInIdToken";

    private GoogleSignIn() {
    }

    public static TaskOutcome getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        TaskOutcome task = new TaskOutcome();
        if (idToken != null) {
            task.setResult(new GoogleSignInAccount(idToken));
        } else {
            task.setException(new StatusException(new Status(12501, "Sign in cancelled", null, null)));
        }
        return task;
    }
}
