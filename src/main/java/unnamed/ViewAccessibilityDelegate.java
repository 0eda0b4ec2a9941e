/*
 * Lets a subclass customise a view's accessibility by overriding three plain methods; bridge
 * receives the platform callbacks and forwards them here, and the default bodies pass each call to
 * a stock platform delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility delegate for a view: each step defaults to the platform's own handling
 * ({@link #delegate}); {@link #bridge} is what a view is given with setAccessibilityDelegate.
 */
public class ViewAccessibilityDelegate {
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();

    /**
     * Only these three callbacks are forwarded; every other callback on bridge keeps the
     * platform's default behaviour.
     */
    public final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            ViewAccessibilityDelegate.this.onInitializeAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            // Each node-info call wraps the info in a new ActionNames before passing it on.
            ViewAccessibilityDelegate.this.onInitializeAccessibilityNodeInfo(host, new ActionNames(info));
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return ViewAccessibilityDelegate.this.performAccessibilityAction(host, action, args);
        }
    };

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(view, event);
    }

    public void onInitializeAccessibilityNodeInfo(View view, ActionNames actionNames) {
        // Unwraps the ActionNames back to the platform node info for the default handling.
        delegate.onInitializeAccessibilityNodeInfo(view, actionNames.info);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        return delegate.performAccessibilityAction(view, action, args);
    }
}
