/*
 * Shows each digest row as a plain TextView holding that row's MsgItem content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

/** The home screen's message digest: one row per friend with its latest messages. */
public final class MessageAdapter extends ItemListAdapter {
    public HashMap localData;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a TextView, so any other view is
        // replaced and the cast cannot fail.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The row at position must be a MsgItem, or the cast throws.
        MsgItem item = (MsgItem) items.get(position);
        view.setText(item.content);
        return view;
    }
}
