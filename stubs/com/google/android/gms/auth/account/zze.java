// Stand-in for Google Play services' account service interface: the two calls made on it.
package com.google.android.gms.auth.account;

import android.accounts.Account;

import unnamed.ServiceCallback;

public interface zze {
    void zzf(boolean enabled);

    void zze(ServiceCallback callback, Account account);
}
