/*
 * Binds torrent items to list rows and adds one get-more row after the last item. setTorrent fills
 * items and keeps the TorrentInfo whose searchTimes getView reads, so it must run before item rows
 * are bound. getView picks the row type from the position and reuses a recycled view only when its
 * type tag matches; otherwise it inflates that type's layout. It then fills title, file count and
 * size, and sets a badge from two timestamps.
 */
package unnamed;

import android.app.ActivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vip.psou.pchat.R;

public class BtihListAdapter extends BaseListAdapter {
  public TorrentInfo torrent;
  
  /**
   * Row data for positions below items.size(); rows are bound from this list directly.
   */
  public final ArrayList items = new ArrayList<>();
  
  @Override
  public final int getCount() {
    // One row more than the items: 3 items give 4 rows, and position 3, equal to items.size(), is
    // the get-more row.
    return this.items.size() + 1;
  }
  
  @Override
  public final Object getItem(int position) {
    Logger3.log("AdapterBtihItem::getItem");
    // getView reads items itself rather than going through this method.
    return null;
  }
  
  @Override
  public final long getItemId(int position) {
    Logger3.log("AdapterBtihItem::getItemId");
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ArrayList arrayList = this.items;
    arrayList.size();
    ActivityManager activityManager = (ActivityManager)this.context.getSystemService("activity");
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    TimestampRecord timestampRecord = null;
    // With enough free memory, rows are inflated anew instead of recycled
    if (memoryInfo.availMem > 1262485504L)
      convertView = null; 
    ListItemType listItemType;
    if (position == arrayList.size()) {
      listItemType = ListItemType.GetMore;
    } else {
      listItemType = ListItemType.Btih;
    } 
    ListRowHolder listRowHolder;
    // A recycled view whose type tag differs from the needed type is dropped, so the right layout
    // is inflated below; a matching item row reuses the holder stored under tag_list_object.
    if (convertView != null) {
      Object tag = convertView.getTag(R.id.tag_list_object);
      if ((ListItemType)convertView.getTag(R.id.tag_list_type) != listItemType) {
        convertView = null;
        listRowHolder = null;
      } else if (listItemType == ListItemType.Btih) {
        listRowHolder = (ListRowHolder)tag;
      } else {
        if (listItemType == ListItemType.GetMore) {
          View moreView = (View)tag;
        } 
        listRowHolder = null;
      } 
    } else {
      listRowHolder = null;
    } 
    // Both tags are set on each inflated view so the type check above can recycle it later.
    if (convertView == null)
      if (listItemType == ListItemType.Btih) {
        convertView = View.inflate(this.context, R.layout.layout_btihitem, null);
        listRowHolder = new ListRowHolder();
        listRowHolder.title = (TextView)convertView.findViewById(R.id.tv_title);
        listRowHolder.time = (TextView)convertView.findViewById(R.id.tv_filecount);
        listRowHolder.subtitle = (TextView)convertView.findViewById(R.id.tv_filesize);
        listRowHolder.container = (RelativeLayout)convertView.findViewById(R.id.rl_new);
        convertView.setTag(R.id.tag_list_object, listRowHolder);
        convertView.setTag(R.id.tag_list_type, ListItemType.Btih);
      } else if (listItemType == ListItemType.GetMore) {
        convertView = View.inflate(this.context, R.layout.layout_getmore, null);
        convertView.setTag(R.id.tag_list_object, convertView);
        convertView.setTag(R.id.tag_list_type, ListItemType.GetMore);
      }  
    if (listItemType == ListItemType.Btih) {
      TorrentItem torrentItem = (TorrentItem)arrayList.get(position);
      if (torrentItem != null && listRowHolder != null) {
        String str = torrentItem.infoHash;
        listRowHolder.title.setText(torrentItem.title);
        int fileCount = torrentItem.count;
        TextView textView = listRowHolder.time;
        // Counts and sizes of zero or less show a dash: count 0 shows "-", count 12 shows "12".
        if (fileCount > 0) {
          textView.setText(String.format("%d", new Object[] { Integer.valueOf(fileCount) }));
        } else {
          textView.setText("-");
        } 
        long l = torrentItem.size;
        TextView sizeView = listRowHolder.subtitle;
        if (l > 0L) {
          sizeView.setText(CacheDirectory.formatSize(l));
        } else {
          sizeView.setText("-");
        } 
        // With fewer than two searchTimes the badge is left untouched, so a recycled row keeps
        // whatever the previous item set.
        ArrayList arrayList1 = this.torrent.searchTimes;
        if (arrayList1.size() >= 2)
          timestampRecord = (TimestampRecord)arrayList1.get(1); 
        if (timestampRecord != null) {
          long diff = timestampRecord.elapsedSeconds() - torrentItem.createTime.elapsedSeconds();
          View newBadge = listRowHolder.container;
          // E.g. 500 against 300 gives diff 200 and shows the badge; equal values hide it while
          // keeping its space.
          if (diff > 0L) {
            newBadge.setVisibility(View.VISIBLE);
          } else {
            newBadge.setVisibility(View.INVISIBLE);
          } 
        } 
        convertView.setClickable(true);
        // A new listener per bind carries this item and its infoHash, so a recycled row acts on
        // the item it now shows.
        convertView.setOnClickListener(new TorrentClickListener(1, this, torrentItem, str));
        return convertView;
      } 
    } else if (listItemType == ListItemType.GetMore) {
      convertView.setOnClickListener(new GetMoreClickListener(3));
    } 
    return convertView;
  }
  
  /**
   * Replaces items with a copy of torrentInfo.magnets and keeps torrentInfo for the badge check.
   */
  public final void setTorrent(TorrentInfo torrentInfo) {
    this.torrent = torrentInfo;
    ArrayList arrayList = this.items;
    arrayList.clear();
    arrayList.addAll(torrentInfo.magnets);
  }
}
