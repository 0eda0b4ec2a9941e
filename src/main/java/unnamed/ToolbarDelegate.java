/*
 * The Decor is made once per delegate, and its windowCallback stays null until some caller assigns
 * it.
 */
package unnamed;

/** A toolbar acting as action bar: the window decor whose callback gets item clicks. */
public final class ToolbarDelegate {
    public static final class Decor {
        public android.view.Window.Callback windowCallback;
    }

    public final Decor decor = new Decor();
}
