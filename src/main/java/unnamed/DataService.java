/*
 * Binder-style interface (IInterface) for a remote data service covering connection, search,
 * filtering, configuration, subscriptions, listener registration, record and name queries, and
 * byte transfers. Most calls carry a RequestResult named authToken; queryRecords, listNames,
 * fetchBytes and reportEvent do not.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface DataService extends IInterface {

    void connect(RequestResult authToken);

    void disconnect(RequestResult authToken);

    StatusResult getStatus(RequestResult authToken);

    void applyConfig(Bundle config, RequestResult authToken);

    void setFilter(FilterSpec filter, RequestResult authToken);

    /**
     * Unlike startSearch, this variant also takes an options Bundle and an OptionsCallback that
     * the search reports through.
     */
    void startSearchWithOptions(RequestResult authToken, Bundle options, OptionsCallback callback);

    void startSearch(RequestResult authToken);

    void stopSearch(RequestResult authToken);

    void sendRequest(RequestPacket requestPacket, RequestResult authToken);

    void unregisterCallback(RequestResult authToken);

    void subscribe(RequestResult authToken, SubscriptionParams params, SubscriptionCallback callback);

    /**
     * The query methods return raw Lists, so this interface does not fix their element type.
     */
    List queryRecords(String contract, String filter, String range, boolean noData);

    List listNames(String basePath, String offsetTime, String limit);

    List searchItems(String period, String range, boolean isCacheSearch, RequestResult authToken);

    List listItems(String basePath, String offsetTime, RequestResult authToken);

    byte[] fetchBytes(String param, DataChunk range);

    void flush(RequestResult authToken);

    void reportEvent(long permanentId, String event, String data, String action);

    String getToken(RequestResult param);

    void release(RequestResult authToken);

    void registerListener(RequestResult authToken, RecordListener listener);

    void sendData(DataChunk block, RequestResult authToken);
}
