/*
 * Holds one request's network, url, name, parameters and body together with its callback. Running
 * it sends nothing; it only marks the callback as done.
 */
package unnamed;

import android.net.Network;

import java.util.HashMap;

/**
 * Stand-in for the payment SDK's request over a chosen network: the payment server is not
 * contacted, and the callback is told the request ended without a response.
 */
public final class NetworkRequestTask implements Runnable {
    public final MspBridge bridge;
    public final Network network;
    public final String url;
    public final String name;
    public final HashMap params;
    public final String body;
    /**
     * The callback is the only field that run reads.
     */
    public final RetryCallback callback;

    public NetworkRequestTask(MspBridge bridge, Network network, String url, String name, HashMap params, String body, RetryCallback callback) {
        this.bridge = bridge;
        this.network = network;
        this.url = url;
        this.name = name;
        this.params = params;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Marks the callback done without any response, so its owner sees the request as finished.
        this.callback.done = true;
    }
}
