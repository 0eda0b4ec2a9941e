package com.google.android.gms.auth.blockstore;

public class RetrieveBytesRequest {
}
