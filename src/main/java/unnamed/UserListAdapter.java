package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import java.util.ArrayList;

import vip.psou.pchat.R;

/** The devices this device follows (own home page); a row opens that device's home page (ActionClickListener kind 8). */
public class UserListAdapter extends BaseAdapter {
    public Activity activity;
    public Context context;
    public DrawableHelper imageLoader;
    public final ArrayList items = new ArrayList();
    public final PSOUDataManager dataManager = HSApplication.instance.dataManager;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        context = activity;
        NeighborUser user = (NeighborUser) items.get(position);
        View row = View.inflate(activity, R.layout.layout_feeditem, null);
        ((TextView) row.findViewById(R.id.tv_title)).setText(user.nickname);
        ((TextView) row.findViewById(R.id.tv_desc)).setText(user.desc);
        ((TextView) row.findViewById(R.id.tv_time)).setText(user.online ? "在线" : "离线");
        row.setOnClickListener(new ActionClickListener(8, this, user.mid));
        return row;
    }
}
