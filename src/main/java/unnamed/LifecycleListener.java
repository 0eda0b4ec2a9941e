/*
 * Callback contract for start, stop and float-valued update events.
 */
package unnamed;

public interface LifecycleListener {
  void onStart();

  void onStop();

  void onUpdate(float value);
}
