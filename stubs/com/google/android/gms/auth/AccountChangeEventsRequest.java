package com.google.android.gms.auth;

public class AccountChangeEventsRequest {
}
