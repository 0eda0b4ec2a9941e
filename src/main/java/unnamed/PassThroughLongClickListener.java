/*
 * A stateless listener whose onLongClick always returns false, so a long press is never marked
 * handled here.
 */
package unnamed;

import android.view.View;

/** Long press on a picker grid item: not consumed, so the view's own handling runs. */
public final class PassThroughLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
