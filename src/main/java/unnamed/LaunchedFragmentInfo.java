/*
 * Immutable pairing of a who string with an int request code.
 */
package unnamed;

/** A request a fragment started: its who id and request code. */
public final class LaunchedFragmentInfo {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
