/*
 * One click listener serves several controls of a ChatStreamClient and chooses its behaviour by
 * the action code fixed at construction. Action 0 empties the bottom layout and then closes the
 * chat, action 1 handles the typed message, and any other code closes the chat without touching
 * the bottom layout. Closing hides both the main view and its anchor, then counts down the
 * client's latch when one is set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.concurrent.CountDownLatch;

public final class ChatClickHandler implements View.OnClickListener {
    public final int action;
    public final ChatStreamClient owner;

    /**
     * The action code is read on every click, so codes other than 0 and 1 all take the close-only
     * branch.
     */
    public ChatClickHandler(ChatStreamClient client, int action) {
        this.action = action;
        this.owner = client;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChatStreamClient client = this.owner;
        switch (action) {
            case 0: {
                // Only action 0 removes the bottom layout's children, and it does so before the
                // close steps it shares with the default branch.
                client.bottomLayout.removeAllViews();
                // The latch may be absent. When it is present, counting it down
                // releases whoever is waiting for the chat to close.
                client.view.setVisibility(View.GONE);
                client.anchorView.setVisibility(View.GONE);
                CountDownLatch latch = client.latch;
                if (latch != null) {
                    latch.countDown();
                }
                return;
            }
            case 1: {
                EditText inputField = client.inputField;
                if (inputField == null) {
                    Logger4.tag("PCHAT_DEV").error("sendMessage() failed: m_etInput is null");
                } else {
                    // Trimming first means input made only of spaces counts as empty and stays in
                    // the field untouched; input "  hi " is logged as "hi".
                    String text = inputField.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        Logger4.tag("PCHAT_DEV").debug("sendMessage() ignored: content is empty");
                    } else {
                        Logger4.tag("PCHAT_DEV").debug("sendMessage() content=%s", text);
                        // A non-empty message clears the field, empties and redraws the listener's
                        // items, and sets scrolling back to false.
                        client.inputField.setText("");
                        client.listener.clearItems();
                        client.listener.notifyDataSetChanged();
                        client.scrolling = false;
                    }
                }
                return;
            }
            // Any other code, for example 2, hides the view and anchor and releases the latch like
            // case 0, but leaves the bottom layout's children in place.
            default: {
                client.view.setVisibility(View.GONE);
                client.anchorView.setVisibility(View.GONE);
                CountDownLatch latch = client.latch;
                if (latch != null) {
                    latch.countDown();
                }
                return;
            }
        }
    }
}
