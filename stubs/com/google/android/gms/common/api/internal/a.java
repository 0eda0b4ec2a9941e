package com.google.android.gms.common.api.internal;

import unnamed.ApiClient;
import unnamed.ApiClient2;
import unnamed.ClientSettings;

public abstract class a extends BasePendingResult {
    public final ClientSettings api;

    public a(ClientSettings api, ApiClient client) {
        super(client);
        this.api = api;
    }

    public abstract void doExecute(ApiClient2 client);
}
