/*
 * cancel clears the active flag while holding the instance's lock.
 */
package unnamed;

/** The scanner's inactivity timer: active while a countdown runs. */
public final class ActivityTimer {
    public boolean active;

    public final synchronized void cancel() {
        active = false;
    }
}
