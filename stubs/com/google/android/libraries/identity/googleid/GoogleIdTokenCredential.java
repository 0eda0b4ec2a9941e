package com.google.android.libraries.identity.googleid;

public class GoogleIdTokenCredential {
}
