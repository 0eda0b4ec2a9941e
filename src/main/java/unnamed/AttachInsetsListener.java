/*
 * Acts once: on attach it unregisters itself, then asks the framework to dispatch insets to the
 * attached view.
 */
package unnamed;

import android.view.View;

/** Asks for window insets once the view is attached. */
public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        // Removing the listener first means a later re-attach does not request insets again.
        v.removeOnAttachStateChangeListener(this);
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
