/*
 * onFailure gets only IOExceptions from execute; onResponse gets an open response.
 */
package unnamed;

import java.io.IOException;

/** Receives the outcome of {@link HttpCall#enqueue}, on the call's thread. */
public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(IOException e);
}
