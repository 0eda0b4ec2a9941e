/*
 * Handles clicks for several different dialogs, choosing the action from mode and casting first
 * and second to the objects that action needs. Mode 0 loads the chosen directory from a list of
 * paths, mode 1 adds typed text as a tag, mode 2 opens a file path with the chosen viewer, and any
 * other mode renames a file to the typed name. Each construction must pair the mode with objects
 * of the types that branch casts them to, otherwise onClick throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.p2p.ui.ActivitySearchHistory;

import java.io.File;
import java.util.ArrayList;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Shortcut for mode 2: first is the Activity that starts the viewer and second is the file
     * path.
     */
    public DialogClickHandler(Activity first, String path) {
        this.mode = 2;
        this.first = first;
        this.second = path;
    }

    public DialogClickHandler(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    // mode 0: pass on the chosen list entry, 1: add the typed entry,
    // 2: open a file with the chosen action, any other: rename a file
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // which is the clicked row, used as an index into the list of paths held in
                // second.
                String item = (String) ((ArrayList) second).get(which);
                ((FileManagerClickListener) first).manager.fileAdapter.loadDirectory(item);
                dialog.dismiss();
                break;
            case 1:
                EditText customView = (EditText) second;
                String inputText = customView.getText().toString();
                // Empty input only shows a toast; otherwise the tag is added and the adapter
                // refreshed so the new entry appears.
                if (inputText.equals("")) {
                    ((ActivitySearchHistory) ((ActionClickListener) first).host).toastHelper.showToast("\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    ((TagList) ((ActionClickListener) first).payload).addTag(inputText);
                    ((ActivitySearchHistory) ((ActionClickListener) first).host).compoundAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                Activity hostActivity = (Activity) first;
                String filePath = (String) second;
                // which values 0, 1 and 2 map to the image viewer, the video player and
                // FileBrowserAdapter.openFile, so they must match the order of the dialog's items.
                if (which == 0) {
                    Intent intent0 = new Intent();
                    intent0.setAction("psou.ppan.imageviewer");
                    intent0.putExtra("path", filePath);
                    hostActivity.startActivity(intent0);
                } else if (which == 1) {
                    Intent intent1 = new Intent();
                    intent1.setAction("psou.ppan.videoplayer");
                    intent1.putExtra("path", filePath);
                    intent1.putExtra("filename", "");
                    hostActivity.startActivity(intent1);
                } else if (which == 2) {
                    FileBrowserAdapter.openFile(hostActivity, filePath);
                } else {
                    System.exit(0);
                }
                dialog.dismiss();
                break;
            default:
                // The new name is resolved inside the current file's parent directory, so only the
                // last path segment changes.
                EditText renameView = (EditText) second;
                String renameText = renameView.getText().toString();
                if (renameText.equals("")) {
                    ((FileBrowserAdapter) ((LongClickListener) ((DialogClickListener) first).target).adapter).app.showToast("\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    String currentPath = ((FileItem) ((LongClickListener) ((DialogClickListener) first).target).item).path;
                    File currentFile = new File(currentPath);
                    File renamedFile = new File(currentFile.getParent(), renameText);
                    // The listing is reloaded from the adapter's current path whether or not
                    // renameTo succeeded.
                    currentFile.renameTo(renamedFile);
                    ((FileBrowserAdapter) ((LongClickListener) ((DialogClickListener) first).target).adapter).loadDirectory(((FileBrowserAdapter) ((LongClickListener) ((DialogClickListener) first).target).adapter).currentPath);
                }
                break;
        }
    }
}
