/*
 * Completes a task with the Bundle that a remote sign-in call sends back.
 */
package unnamed;

/** Binder callback of a sign-in-intent call: the reply completes the task. */
public final class SignInCallback extends RemoteCallbackStub {
    public final SignInApi api;
    public final TaskSource source;

    public SignInCallback(SignInApi api, TaskSource source) {
        super("com.google.android.gms.auth.api.identity.internal.IGetSignInIntentCallback");
        this.api = api;
        this.source = source;
    }

    @Override
    public boolean dispatchTransaction(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        // Every transaction code is handled: the Bundle is read with this class's loader, passed
        // to source.complete, and true is returned.
        source.complete(data.readBundle(getClass().getClassLoader()));
        return true;
    }
}
