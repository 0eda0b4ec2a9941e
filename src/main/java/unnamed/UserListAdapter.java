/*
 * Lists NeighborUser items as feed rows showing nickname, description and an online or offline
 * label, each with a click handler carrying the user's mid.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vip.psou.pchat.R;

/** The devices this device follows (own home page); a row opens that device's home page (ActionClickListener kind 8). */
public class UserListAdapter extends ItemListAdapter {
    public DrawableHelper imageLoader;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The inherited context field is pointed at the activity before each row is built.
        context = activity;
        NeighborUser user = (NeighborUser) items.get(position);
        // A fresh row is inflated for every position; convertView is not reused.
        View row = View.inflate(activity, R.layout.layout_feeditem, null);
        ((TextView) row.findViewById(R.id.tv_title)).setText(user.nickname);
        ((TextView) row.findViewById(R.id.tv_desc)).setText(user.desc);
        ((TextView) row.findViewById(R.id.tv_time)).setText(user.online ? "在线" : "离线");
        row.setOnClickListener(new ActionClickListener(8, this, user.mid));
        return row;
    }
}
