/*
 * One method receives each proximity change as a near or far flag.
 */
package unnamed;

/**
 * Told whether something is near the proximity sensor.
 */
public interface SensorCallback {
    void onProximityChanged(boolean near);
}
