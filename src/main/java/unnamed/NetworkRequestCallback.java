/*
 * Waits for a network and sends a stored request over it, but only if that network is cellular.
 * The URL, name, parameters and body given at construction are passed with the network to a
 * NetworkRequestTask. That task runs on the TaskExecutor pool, together with a RetryCallback built
 * from this callback. A network without cellular transport is only logged.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.HashMap;

public final class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
   public final ConnectivityManager connectivityManager;
   public final MspBridge bridge;
   public final String requestUrl;
   public final HashMap requestParams;
   public final String requestBody;
   public final String requestName;

   public NetworkRequestCallback(final MspBridge bridge, final ConnectivityManager connectivityManager, final String requestUrl, final String requestName, final HashMap requestParams, final String requestBody) {
      super();
      this.bridge = bridge;
      this.connectivityManager = connectivityManager;
      this.requestUrl = requestUrl;
      this.requestName = requestName;
      this.requestParams = requestParams;
      this.requestBody = requestBody;
   }

   @Override
   public final void onAvailable(Network network) {
      DialogErrorHandler.log("mspl", "AlipayChinaMobileBridge checkNetworkAndRequest onAvailable");

      try {
         // getNetworkCapabilities can return null for an unknown network; the resulting exception,
         // like any other thrown here, is logged by the catch below and not propagated.
         boolean hasCellular = connectivityManager.getNetworkCapabilities(network).hasTransport(0 /* CELLULAR */);
         if (!hasCellular) {
            DialogErrorHandler.log("mspl", "AlipayChinaMobileBridge sendNetworkByWifiBridge net error ");
            return;
         }
         RetryCallback retryCallback = new RetryCallback(this, this, 16, false);
         DialogErrorHandler.log("mspl", "AlipayChinaMobileBridge sendNetworkAsync");
         TaskExecutor.execute(new NetworkRequestTask(this.bridge, network, this.requestUrl, this.requestName, this.requestParams, this.requestBody, retryCallback));
      } catch (Throwable e) {
         DialogErrorHandler.logError(e);
      }
   }
}
