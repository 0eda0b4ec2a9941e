/*
 * Replaces the panel's bottom area with a single button showing the message; it touches views, so
 * it must run on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * Ends a chat-panel stream with a message in the option area (an error, or the story's finish
 * text): the typing dots stop and a tap on the message closes the panel and lets the script go on.
 */
public final class ChatRunnable implements Runnable {
    public final ChatStreamClient client;
    public final String message;
    public final int kind;

    public ChatRunnable(ChatStreamClient client, String message, int kind) {
        this.client = client;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        client.contentGroup.setVisibility(View.GONE);
        // Clears any earlier options so the message button is the area's only child.
        client.bottomLayout.removeAllViews();
        Button button = new Button(client.activity);
        button.setText(message);
        // ChatClickHandler with kind 0 handles the tap.
        button.setOnClickListener(new ChatClickHandler(client, 0));
        client.bottomLayout.addView(button);
    }
}
