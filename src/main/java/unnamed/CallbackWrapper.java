/*
 * Carries a callback, a context, an extras object and named ConfigEntry values; duplicate makes a
 * copy that can take new entries without touching the original.
 */
package unnamed;

/** Wraps a framework ActionMode.Callback for support action modes. */
public class CallbackWrapper {
    public Object callback;
    public Object context;
    public Object extras = new LinearMap();
    public final java.util.HashMap<String, ConfigEntry> entries = new java.util.HashMap<>();

    public CallbackWrapper duplicate() {
        CallbackWrapper copy = new CallbackWrapper();
        copy.callback = callback;
        copy.context = context;
        // Only a HashMap extras gets its own copy; any other extras object stays shared.
        copy.extras = extras instanceof java.util.HashMap ? new java.util.HashMap<>((java.util.HashMap) extras) : extras;
        copy.entries.putAll(entries);
        return copy;
    }

    public void setEntry(String key, ConfigEntry entry) {
        entries.put(key, entry);
    }

    public android.view.ActionMode wrapMode(CompatActionMode mode) {
        return null;
    }
}
