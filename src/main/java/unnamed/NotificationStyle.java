/*
 * Base for notification styles: a subclass may return a compat template name, which
 * addCompatExtras stores in the bundle, while apply does nothing here.
 */
package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {

    public NotificationBuilder builder;

    public void addCompatExtras(Bundle bundle) {
        String str = getCompatTemplate();
        if (str != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", str);
        }
    }

    public String getCompatTemplate() {
        return null;
    }

    public void apply(DataHolder holder) {
    }
}
