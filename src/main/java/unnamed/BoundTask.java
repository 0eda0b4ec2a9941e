/*
 * A RemoteCallOperation that adds nothing of its own and only forwards the settings and client to
 * its superclass.
 */
package unnamed;

public final class BoundTask extends RemoteCallOperation {
    public BoundTask(ClientSettings clientSettings, ApiClient apiClient) {
        super(clientSettings, apiClient);
    }
}
