/*
 * Sends one Account to a remote service as an API call. doExecute casts the connection to
 * ServiceClient, gets its service, and passes it the account with a ServiceCallback bound to this
 * call. createFailedResult wraps a failure Status.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.account.zze;
import com.google.android.gms.common.api.Status;

public final class AccountRemovalCall extends com.google.android.gms.common.api.internal.a {
    public final Account account;

    public AccountRemovalCall(ClientSettings clientSettings, ApiClient apiClient, Account account) {
        super(clientSettings, apiClient);
        this.account = account;
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return new FailedResult(status, 1);
    }

    @Override
    public final void doExecute(ApiConnection apiConnection) {
        ((zze) ((ServiceClient) apiConnection).getService()).zze(new ServiceCallback(1, this), this.account);
    }
}
