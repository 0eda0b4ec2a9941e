/*
 * Holds the fixed values of a sign-in button: version, size, color and an untyped scopes object,
 * all set once.
 */
package unnamed;

public final class ButtonParams {
    public final int version;
    public final int size;
    public final int color;
    public final Object scopes;

    public ButtonParams(int version, int size, int color, Object scopes) {
        this.version = version;
        this.size = size;
        this.color = color;
        this.scopes = scopes;
    }
}
