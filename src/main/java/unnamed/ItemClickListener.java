/*
 * Handles a click on a list item by starting an activity chosen by mode. Mode 0 sends an implicit
 * intent with action p2psearcher.qrinfo carrying the item's qid. Every other mode opens
 * ActivityHomePage carrying the item's mid. Both start from the host's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.p2p.ui.ActivityHomePage;

public final class ItemClickListener implements View.OnClickListener {

  public final int mode;
  public final ItemHost host;
  public final ItemData item;

  public ItemClickListener(ItemHost host, ItemData item, int mode) {
    super();
    this.mode = mode;
    this.host = host;
    this.item = item;
  }

  @Override public final void onClick(View paramView) {
    switch (mode) {
      case 0: {
        Intent intent = new Intent();
        intent.setAction("p2psearcher.qrinfo");
        intent.putExtra("qid", item.qid);
        host.context.startActivity(intent);
        break;
      }
      default: {
        String mid = item.mid;
        Intent intent = new Intent(host.context, ActivityHomePage.class);
        intent.putExtra("mid", mid);
        host.context.startActivity(intent);
        break;
      }
    }
  }
}
