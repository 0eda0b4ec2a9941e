package com.google.android.gms.auth.api.identity;

public class GetSignInIntentRequest {
}
