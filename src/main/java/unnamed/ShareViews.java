/*
 * Holds three untyped view references; the constructor stores only kind, not its byte argument.
 */
package unnamed;

/** Views of activity_share. */
public final class ShareViews {
    public final int kind;
    public Object urlView;
    public Object okButton;
    public Object menuView;

    public ShareViews(byte unused, int kind) {
        this.kind = kind;
    }
}
