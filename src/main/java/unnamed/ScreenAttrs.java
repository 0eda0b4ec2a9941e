/*
 * Exposes a shared one-element array holding the platform orientation attribute id.
 */
package unnamed;

public abstract class ScreenAttrs {

    public static final int[] orientationAttrs = new int[]{android.R.attr.orientation};

}
