/*
 * A binder stub for the authorization callback interface: any incoming transaction completes the
 * TaskSource with a Bundle read from the parcel.
 */
package unnamed;

/** Binder callback of an authorization call: the reply completes the task. */
public final class AuthorizationCallback extends RemoteCallbackStub {
    public final AuthorizationApi api;
    public final TaskSource source;

    public AuthorizationCallback(AuthorizationApi api, TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.IAuthorizationCallback");
        this.api = api;
        this.source = source;
    }

    @Override
    public boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        // Reads the bundle with this class's class loader whatever the transaction code is, and
        // always reports the transaction as handled.
        source.complete(data.readBundle(getClass().getClassLoader()));
        return true;
    }
}
