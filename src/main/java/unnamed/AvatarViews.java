/*
 * Holds three views as untyped fields that callers fill in after construction; the constructor
 * sets only kind and does not read its byte argument.
 */
package unnamed;

/** Views of activity_qr: the QR image, its description and the publish button. */
public final class AvatarViews {
    public final int kind;
    public Object avatar;
    public Object descEdit;
    public Object okButton;

    public AvatarViews(byte unused, int kind) {
        this.kind = kind;
    }
}
