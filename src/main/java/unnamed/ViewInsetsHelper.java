/*
 * A subclass with only a private constructor, so no instances can be made outside it.
 */
package unnamed;

/** The insets hook under the name the home screen uses; see {@link InsetsCompat}. */
public final class ViewInsetsHelper extends InsetsCompat {
    private ViewInsetsHelper() {
        super(null);
    }
}
