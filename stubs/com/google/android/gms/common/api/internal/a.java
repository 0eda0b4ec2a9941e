// Stand-in for Google Play services' API call implementation (BaseImplementation.ApiMethodImpl):
// a pending result for one API that runs against a connected client. Only called members.
package com.google.android.gms.common.api.internal;

import unnamed.ApiClient;
import unnamed.ApiConnection;
import unnamed.ClientSettings;

public abstract class a extends BasePendingResult {
    public final ClientSettings api;

    public a(ClientSettings api, ApiClient client) {
        super(client);
        this.api = api;
    }

    public abstract void doExecute(ApiConnection client);
}
