/*
 * Turns sensor readings into two-state updates posted on the handler: a first value of 45 or below
 * posts true, and 450 or above posts false.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public final class ProximitySensorListener implements SensorEventListener {
    public Handler handler;

    public SensorCallback callback;

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int n) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        final Handler handler = this.handler;
          final float n = sensorEvent.values[0];
          // Values strictly between 45 and 450, such as 200, post nothing, so the last state
          // holds. The handler must be assigned before events arrive.
          if (n <= 45.0f) {
              handler.post((Runnable)new SensorStateRunnable(this, true, 1));
              return;
          }
          if (n >= 450.0f) {
              handler.post((Runnable)new SensorStateRunnable(this, false, 1));
          }
      }
}
