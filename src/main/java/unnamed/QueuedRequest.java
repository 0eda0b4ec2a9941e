/*
 * Holds a lock object, a delivered flag and a list of marker strings that addMarker appends to in
 * call order.
 */
package unnamed;

/** A queued network request: its markers and whether its response went out. */
public class QueuedRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final java.util.ArrayList<String> markers = new java.util.ArrayList<>();

    /**
     * Not synchronized; duplicate markers are kept.
     */
    public void addMarker(String marker) {
        markers.add(marker);
    }

    /** Hands the parsed response to the request's listener. */
    public void deliverResponse(ParsedResponse response) {
    }
}
