/*
 * Adapts a KeyEventHandler to KeyEventComponent by passing each key event to the handler and
 * returning its answer unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcherWrapper implements KeyEventComponent {

    public final KeyEventHandler handler;

    public KeyEventDispatcherWrapper(KeyEventHandler handler) {
        this.handler = handler;
    }

    @Override // unnamed.KeyEventComponent
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.handler.handleKeyEvent(keyEvent);
    }
}
