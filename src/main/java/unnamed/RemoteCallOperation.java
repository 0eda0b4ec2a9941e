/*
 * Base for Google Play services API calls whose execution sends one remote transaction, and whose
 * failure produces a FailedResult carrying the status.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallOperation extends com.google.android.gms.common.api.internal.a {

    public RemoteCallOperation(ClientSettings apiDescriptor, ApiClient apiClient) {
        super(apiDescriptor, apiClient);
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return new FailedResult(status);
    }

    @Override
    public final void doExecute(ApiConnection client) {
        // Sends transaction 3 with a callback bound to this operation
        ServiceClient serviceClient = (OperationClient) client;
        serviceClient.getContext();
        BaseServiceProxy service = (OperationService) serviceClient.getService();
        // This cast requires every concrete subclass to be a BoundTask; otherwise doExecute throws
        // ClassCastException.
        BoundTask task = (BoundTask) this;
        OperationCallback callback = new OperationCallback(task);
        Parcel parcel = service.obtainParcel();
        ParcelHelper.writeInterface(parcel, callback);
        service.call(3, parcel);
    }
}
