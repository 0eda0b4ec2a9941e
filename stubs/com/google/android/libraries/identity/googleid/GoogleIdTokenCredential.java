// Stand-in for com.google.android.libraries.identity.googleid.GoogleIdTokenCredential (not served
// on Maven Central): reads the id token out of a credential's data.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

public class GoogleIdTokenCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    public static final String BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    private final String idToken;

    private GoogleIdTokenCredential(String idToken) {
        this.idToken = idToken;
    }

    /** Throws IllegalArgumentException when the data holds no id token. */
    public static GoogleIdTokenCredential createFrom(Bundle data) {
        String token = data == null ? null : data.getString(BUNDLE_KEY_ID_TOKEN);
        if (token == null) {
            throw new IllegalArgumentException("The credential data holds no Google ID token");
        }
        return new GoogleIdTokenCredential(token);
    }

    public String getIdToken() {
        return idToken;
    }
}
