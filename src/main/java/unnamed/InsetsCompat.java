/*
 * Reads typed insets through a WindowInsetsWrapper's implementation and installs listeners that
 * wrap each platform WindowInsets before passing it on. The static setter records the listener in
 * ViewRegistry.viewMap and replaces the view's platform listener. It then requests a new inset
 * pass, so the listener runs without waiting for a later dispatch.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets by type for one WindowInsetsWrapper, and the static hook that hands a view's platform
 * insets to an {@link OnApplyInsetsListener} (androidx ViewCompat.setOnApplyWindowInsetsListener).
 */
public class InsetsCompat {
    /** Status and navigation bars and caption bar. */
    public static final int SYSTEM_BARS = 7;
    public final WindowInsetsWrapper host;

    public InsetsCompat(WindowInsetsWrapper host) {
        this.host = host;
    }

    public Insets getInsets(int type) {
        return host.impl.getInsets(type);
    }

    public Insets getSystemBars() {
        return getInsets(SYSTEM_BARS);
    }

    public static void setOnApplyWindowInsetsListener(View view, final OnApplyInsetsListener listener) {
        if (listener == null) {
            // A null listener only detaches the platform listener and returns before anything is
            // registered.
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        ViewRegistry.viewMap.put(view, listener);
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                listener.onApplyWindowInsets(v, WindowInsetsWrapper.fromPlatform(v, insets));
                // Returns the platform insets unchanged, so the wrapped listener observes them
                // without consuming them for child views.
                return insets;
            }
        });
        // Without this request the listener would first run only at the next inset dispatch.
        view.requestApplyInsets();
    }

    public static void setInsetsListener(View view, OnApplyInsetsListener listener) {
        // Alias that delegates with identical behaviour.
        setOnApplyWindowInsetsListener(view, listener);
    }
}
