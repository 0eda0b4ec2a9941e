/*
 * Declares what a measurement backend offers: logging events with parameter bundles, making event
 * ids, handling conditional and user properties with a per-origin limit, and reporting app ids and
 * the current screen.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementBridge {

    void logEvent(String origin, String name, Bundle params);

    long generateEventId();

    void logEventInternal(String origin, String name, Bundle params);

    void setConditionalProperties(Bundle properties);

    void clearConditionalProperties(String name);

    List getConditionalProperties(String origin, String name);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void setUserProperty(String value);

    int getMaxUserProperties(String origin);

    String getAppId();

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();
}
