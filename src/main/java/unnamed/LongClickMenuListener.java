/*
 * Shows a three-entry menu dialog when a row is long-pressed. menuType 0 offers delete, send, open
 * and hands the choice to DialogClickListener mode 8; any other value offers open, share, send
 * with mode 9.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class LongClickMenuListener implements View.OnLongClickListener {
  public final int menuType;
  
  public final TorrentListAdapter adapter;
  
  public final ListItem item;
  
  public LongClickMenuListener(TorrentListAdapter adapter, ListItem item, int menuType) {
    this.menuType = menuType;
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public final boolean onLongClick(View view) {
    int menuType = this.menuType;
    BaseListAdapter baseListAdapter = this.adapter;
    switch (menuType) {
      case 0:
        (new AlertDialog.Builder(baseListAdapter.context))
          .setTitle("菜单")
          .setItems(new CharSequence[] { "删除", "发送", "打开" }, new DialogClickListener(this, 8))
          .show();
        // Both branches return false, leaving the long-click event unconsumed even though the
        // dialog is shown.
        return false;
    } 
    (new AlertDialog.Builder(baseListAdapter.context))
      .setTitle("菜单")
      .setItems(new CharSequence[] { "打开", "分享", "发送" }, new DialogClickListener(this, 9))
      .show();
    return false;
  }
}
