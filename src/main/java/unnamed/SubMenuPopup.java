/*
 * The handler is tied to the main looper, so runnables posted to it run on the UI thread.
 */
package unnamed;

/** A cascading menu popup: its menus in order and the handler that opens sub-menus late. */
public class SubMenuPopup {
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public final java.util.ArrayList<MenuEntry> menuEntries = new java.util.ArrayList<>();
}
