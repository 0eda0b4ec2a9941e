/*
 * Collects per-context system handles: the ActivityManager, a DispatchAdapter over the display
 * metrics, and an animation scale of 1 that drops to 0 when the system reports a low-RAM device.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceMemoryInfo {
  public final Context context;
  
  public final ActivityManager activityManager;
  
  public final DispatchAdapter displayInfo;
  
  public float animationScale;
  
  public DeviceMemoryInfo(Context context) {
    this.animationScale = 1.0F;
    this.context = context;
    this.activityManager = (ActivityManager)context.getSystemService("activity");
    this.displayInfo = new DispatchAdapter(context.getResources().getDisplayMetrics(), 23);
    if (this.activityManager.isLowRamDevice())
      this.animationScale = 0.0F; 
  }
}
