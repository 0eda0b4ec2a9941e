/*
 * RecyclerView with a plain flag that other code sets through setEnabledLoadMore; nothing in this
 * class acts on the flag itself.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The picker's media grid; enabledLoadMore tells that further pages of the album are to be loaded. */
public class LoadMoreView extends RecyclerView {
    public boolean enabledLoadMore;

    public LoadMoreView(Context context) {
        super(context);
    }

    public void setEnabledLoadMore(boolean enabled) {
        this.enabledLoadMore = enabled;
    }
}
