/*
 * Adds a button for one story option to the client's bottom layout; it must run where views may be
 * changed.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Button;

/** Adds one story option to the option area; choosing it posts it to /chat/do. */
public final class OptionTask implements Runnable {
    public final ChatStreamClient client;
    public final String title;
    public final String option;
    public final String brief;

    public OptionTask(ChatStreamClient client, String title, String option, String brief) {
        this.client = client;
        this.title = title;
        this.option = option;
        this.brief = brief;
    }

    @Override
    public final void run() {
        Button button = new Button(client.activity);
        // Shows the title alone when brief is null or empty; otherwise the title and brief go on
        // two lines.
        button.setText(TextUtils.isEmpty(brief) ? title : title + "\n" + brief);
        // Keeps the option text's own case instead of the button's default upper case.
        button.setAllCaps(false);
        // The listener gets the same title, option and brief that were shown, so the choice is
        // sent as displayed.
        button.setOnClickListener(new StoryCardClickListener(client, title, option, brief));
        client.bottomLayout.addView(button);
    }
}
