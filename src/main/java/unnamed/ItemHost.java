/*
 * Adapter that builds one QR row per item with the title, publisher name, formatted time and QR
 * image. It attaches tap handlers to the row and to the publisher name, and on the owner's own
 * list it also adds a long-press handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.p2p.main.HSApplication;

import vip.psou.pchat.R;

/**
 * QR feed rows (public list or one device's): a tap opens the QR detail, a tap on the publisher
 * opens its home page; on one's own page a long press gives 删除/查看 (DialogClickListener kind 7).
 */
public class ItemHost extends ItemListAdapter {
    public final boolean isSelf;
    public DrawableHelper imageLoader;
    public String ownerId = "";
    /**
     * Taken from the application singleton when the adapter is constructed.
     */
    public final NeighborService service = HSApplication.instance.fileMgr;

    public ItemHost(boolean isSelf) {
        this.isSelf = isSelf;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // context is set from activity again on every getView call.
        context = activity;
        ItemData item = (ItemData) items.get(position);
        // Inflates a fresh row on each call instead of reusing convertView, so every row's
        // listeners are set up from scratch.
        View row = View.inflate(activity, R.layout.layout_qritem, null);
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.title);
        TextView publisher = (TextView) row.findViewById(R.id.tv_desc);
        publisher.setText(item.nickname);
        publisher.setOnClickListener(new ItemClickListener(this, item, 1));
        ((TextView) row.findViewById(R.id.tv_time)).setText(item.createTime.formatStartTime());
        // Without an imageLoader, the QR image view keeps whatever the layout gives it.
        if (imageLoader != null) imageLoader.displayImage(item.qrUrl, (ImageView) row.findViewById(R.id.iv_qr), null);
        row.setOnClickListener(new ItemClickListener(this, item, 0));
        if (isSelf) row.setOnLongClickListener(new LongClickListener(this, item, 7));
        return row;
    }
}
