/*
 * Shows a titled choice dialog on a long press. The kind picks the item labels and the menu number
 * that DialogClickListener receives; it also gets this listener, so it can reach the adapter and
 * item.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import vip.psou.pchat.R;

/**
 * Long press on a list row: a menu for its item, handled by DialogClickListener. Kind 0: a file of
 * the file manager (open, delete, rename); 7: a QR feed item (delete, open); 10: a web feed item
 * (delete, share, open).
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public LongClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        String[] items;
        int menu;
        if (this.kind == 0) {
            items = new String[]{"打开", "删除", "重命名"};
            // Kind 0 maps to menu number 6, not 0; DialogClickListener is given this number, not
            // the kind.
            menu = 6;
        } else if (this.kind == 7) {
            items = new String[]{"删除", "查看"};
            menu = 7;
        } else {
            items = new String[]{"删除", "分享", "打开"};
            menu = 10;
        }
        new AlertDialog.Builder(view.getContext(), R.style.HsRadioSelectDialog)
                .setTitle("菜单")
                .setItems(items, new DialogClickListener(this, menu))
                .show();
        // True consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
