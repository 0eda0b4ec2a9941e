/*
 * Abstract source of views looked up by position, with a readiness check.
 */
package unnamed;

import android.view.View;

public abstract class ViewProvider {
    public abstract boolean isReady();

    public abstract View findViewAt(int position);
}
