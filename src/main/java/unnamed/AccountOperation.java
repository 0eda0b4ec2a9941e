/*
 * Runs one call on a connected service: doExecute casts the connection to ServiceClient, passes
 * the enabled flag to its service's zzf, then sets a StatusResult built from Status.p and 0.
 * createFailedResult wraps any given status the same way.
 */
package unnamed;

import com.google.android.gms.auth.account.zze;
import com.google.android.gms.common.api.Status;

public final class AccountOperation extends com.google.android.gms.common.api.internal.a {
   public final boolean enabled;

   public AccountOperation(ClientSettings api, ApiClient client, boolean enabled) {
      super(api, client);
      this.enabled = enabled;
   }

   @Override
   public final ApiResult createFailedResult(Status status) {
      return new StatusResult(status, 0);
   }

   @Override
   public final void doExecute(ApiConnection client) {
      ((zze)((ServiceClient)client).getService()).zzf(this.enabled);
      this.setResult(new StatusResult(Status.p, 0));
   }
}
