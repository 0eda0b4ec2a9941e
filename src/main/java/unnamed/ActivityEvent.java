/*
 * An immutable event carrying one int code fixed at construction.
 */
package unnamed;

/** An event about the app's screens, fanned out by HSActivityMgr; what says which. */
public final class ActivityEvent {
    public final int what;

    public ActivityEvent(int what) {
        this.what = what;
    }
}
