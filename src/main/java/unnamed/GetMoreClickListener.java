/*
 * Posts a JsonMessage status on the default EventBus; every kind other than 3, not only 4, posts
 * 28.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

/** The trailing "get more" row: kind 3 asks for the next magnet page (status 27), kind 4 for the next web page (28). */
public final class GetMoreClickListener implements View.OnClickListener {
    public final int kind;

    public GetMoreClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new JsonMessage(kind == 3 ? 27 : 28));
    }
}
