/*
 * A component whose default key-event dispatch can be invoked directly.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventComponent {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
