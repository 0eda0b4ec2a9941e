/*
 * Builds and sends a single parcel to a remote service, where type picks the client class,
 * callback class, argument order and transaction code. Types 1 and 2 have their own branches;
 * every other type, including 0, falls to the status service branch. The owner argument is not
 * stored, and toString gives a bracketed key only for type 0.
 */
package unnamed;

import android.os.Parcel;

/**
 * Sends a request carrying key to one of three remote services, chosen by type. o is the client
 * and o2 the TaskSource its callback wraps.
 */
public final class RequestCallback implements RemoteCall {
    public final int type;
    public final String key;

    public RequestCallback(CallOwner owner, String key, int type) {
        this.type = type;
        this.key = key;
    }

    @Override
    public void accept(Object o, Object o2) {
        int type = this.type;
        String key = this.key;
        switch (type) {
            case 1: {
                TaskSource source = (TaskSource) o2;
                ServiceClient client = (ListenerClient) o;
                int marker = ParcelHelper.marker;
                ListenerCallback callback = new ListenerCallback(source);
                BaseServiceProxy service = (ListenerService) client.getService();
                Parcel parcel = service.obtainParcel();
                ParcelHelper.writeInterface(parcel, callback);
                parcel.writeString(key);
                // Type 1 writes the interface callback, then the key, an empty string and a null
                // string, and sends them as transaction 11.
                parcel.writeString("");
                parcel.writeString(null);
                service.call(11, parcel);
                return;
            }
            case 2: {
                ServiceClient client = (UpdatesClient) o;
                TaskSource source = (TaskSource) o2;
                UpdatesCallback callback = new UpdatesCallback(source);
                UpdatesService service = (UpdatesService) client.getService();
                Parcel parcel = service.obtainParcel();
                // Type 2 writes the key before the callback and writes the callback as a raw
                // strong binder instead of through ParcelHelper, then sends transaction 5.
                parcel.writeString(key);
                int marker = ParcelHelper.marker;
                parcel.writeStrongBinder(callback);
                service.call(5, parcel);
                return;
            }
            default: {
                ServiceClient client = (StatusClient) o;
                TaskSource source = (TaskSource) o2;
                BaseServiceProxy service = (StatusService) client.getService();
                // Default branch: the callback goes first, then the key, sent as transaction 3;
                // the StatusCallback is built with 1.
                StatusCallback callback = new StatusCallback(1, source);
                Parcel parcel = service.obtainParcel();
                ParcelHelper.writeInterface(parcel, callback);
                parcel.writeString(key);
                service.call(3, parcel);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case 0:
                // For type 0 and key "abc" this returns "<abc>"; all other types fall back to
                // Object's default text.
                return "<" + key + ">";
        }
        return super.toString();
    }

    public RequestCallback(String key, int type) {
        this.type = type;
        this.key = key;
    }
}
