/*
 * A RecyclerView adapter over its own list of albums. setData replaces the whole list and redraws
 * every row. Each row is a plain TextView built in code, and binding shows the album's name
 * followed by its count in parentheses.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d0;

import java.util.ArrayList;
import java.util.List;

/** The picker's album list: one "name (count)" row per album. */
public final class AlbumAdapter extends RecyclerView.Adapter<d0> {
    public final ArrayList<AlbumItem> albums = new ArrayList<>();

    public void setData(List<AlbumItem> list) {
        // Clearing first replaces the contents rather than appending; later changes to the passed
        // list do not show until setData is called again.
        albums.clear();
        albums.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public d0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new d0(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(d0 holder, int position) {
        // For example, an album named Camera with count 12 shows as "Camera (12)".
        AlbumItem album = albums.get(position);
        ((TextView) holder.a).setText(album.getName() + " (" + album.count + ")");
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
