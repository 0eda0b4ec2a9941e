/*
 * Sets SettingsCache.invalidated on every change notification, whether or not the change was the
 * app's own; kind is only stored.
 */
package unnamed;

/** Marks the settings cache stale when the settings change. */
public final class SettingsObserver extends android.database.ContentObserver {
    public final int kind;

    public SettingsObserver(android.os.Handler handler, int kind) {
        super(handler);
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
