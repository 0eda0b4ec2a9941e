/*
 * A load reports through onDataReady with its data, or through onLoadFailed with the exception.
 */
package unnamed;

public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
