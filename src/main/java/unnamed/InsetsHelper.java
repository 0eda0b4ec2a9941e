/*
 * Non-instantiable subclass through which callers reach the static inset hooks under this name.
 */
package unnamed;

/** The insets hook under the name the chat screens use; see {@link InsetsCompat}. */
public final class InsetsHelper extends InsetsCompat {
    private InsetsHelper() {
        super(null);
    }
}
