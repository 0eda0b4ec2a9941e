package com.google.android.gms.identitycredentials;

public class GetCredentialRequest {
}
