/*
 * Singleton with two jobs. getValue reads the string flag
 * "measurement.edpb.events_cached_in_no_data_mode" from FlagStore, defaulting to "_f,_v,_cmp",
 * after calling the loader. accept sends the service a binder call that carries a callback for the
 * given task.
 */
package unnamed;

import android.os.Parcel;

import java.util.List;

public final class EdpbFlagSupplier implements RemoteCall, FlagSource {
    public static final EdpbFlagSupplier INSTANCE = new EdpbFlagSupplier();

    public Object getValue() {
        List defaults = FlagRegistry.flags;
        FlagInitializer.loader.get();
        return (String) FlagStore.instance.stringFlag(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
    }

    /**
     * client must be a ServiceClient and task a TaskSource, or the casts throw.
     */
    public final void accept(Object client, Object task) {
        ServiceClient serviceClient = (ServiceClient) client;
        TaskSource taskSource = (TaskSource) task;
        StatusCallback callback = new StatusCallback(4, taskSource);

        Object rawService = serviceClient.getService();
        MeasurementService service = ((MeasurementService) rawService);
        Parcel parcel = service.obtainParcel();
        int flag = ParcelHelper.flag;
        // The callback goes across as a strong binder; transactVoid sends it with code 6 and
        // recycles the parcel.
        parcel.writeStrongBinder(callback);
        service.transactVoid(6, parcel);
    }
}
