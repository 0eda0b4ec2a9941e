package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.p2p.db.PSOUDataManager;
import com.p2p.main.HSApplication;

import java.util.ArrayList;
import java.util.HashMap;

/** The home screen's message digest: one row per friend with its latest messages. */
public final class MessageAdapter extends BaseAdapter {
    public Context context;
    public final PSOUDataManager dataManager = HSApplication.instance.dataManager;
    public HashMap localData;
    public final ArrayList items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        MsgItem item = (MsgItem) items.get(position);
        view.setText(item.content);
        return view;
    }
}
