/*
 * A callback that takes a view and its insets and returns the insets to use.
 */
package unnamed;

import android.view.View;

public interface OnApplyInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets);
}
