package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.p2p.ui.ActivitySearchHistory;

import java.util.ArrayList;

/**
 * The compound panel: first the words of the chosen compound (its keyword and synonyms), then the
 * compounds the server counted for its keyword (SearchMgr.tagResults), most frequent first. A
 * tap on a counted one adds it to the compound as a synonym.
 */
public class CompoundPanelAdapter extends BaseAdapter {
    public ActivitySearchHistory activity;
    public TagList compound;
    public final ArrayList items = new ArrayList();

    public final void reload() {
        items.clear();
        if (compound == null) return;
        ArrayList counted = (ArrayList) activity.searchManager.tagResults.get(compound.primaryTag);
        if (counted != null) items.addAll(counted);
    }

    @Override
    public final int getCount() {
        return compound == null ? 0 : compound.tags.size() + items.size();
    }

    @Override
    public final Object getItem(int position) {
        int size = compound.tags.size();
        return position < size ? compound.tags.get(position) : items.get(position - size);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView row = new TextView(activity);
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        Object item = getItem(position);
        if (item instanceof TagCount) {
            final TagCount count = (TagCount) item;
            row.setTextColor(Color.DKGRAY);
            row.setText(count.name + " (" + count.count + ")");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    compound.addTag(count.name);
                    activity.searchManager.save();
                    notifyDataSetChanged();
                }
            });
        } else {
            row.setTextColor(Color.BLACK);
            row.setText("✓ " + item);
        }
        return row;
    }
}
