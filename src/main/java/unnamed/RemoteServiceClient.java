package unnamed;

/** A client of a remote service: what it asks for, and who hears of a failed connection. */
public abstract class RemoteServiceClient {
    public interface FailureListener {
        void onConnectionFailed(ConnectionStatus status);
    }

    public FailureListener failureListener;

    public abstract void getRemoteService(Object accountAccessor, java.util.Set scopes);

    public abstract java.util.Set getScopes();

    public FailureListener zzl() {
        return failureListener;
    }
}
