/*
 * Deletes the file at the path when the dialog's confirm button is clicked, reloads the file
 * manager's current folder and closes the dialog. The owner's target must be an
 * ActivityFileManager, or the cast throws.
 */
package unnamed;

import android.view.View;

import com.p2p.ui.ActivityFileManager;

import java.io.File;

/** Confirmed delete of a file from the file manager (kind 2): the file goes and the folder is listed again. */
public final class DeleteConfirm implements View.OnClickListener {
    public final int kind;
    public final DispatchAdapter owner;
    public final ConfirmDialog dialog;
    public final String path;

    public DeleteConfirm(int kind, DispatchAdapter owner, ConfirmDialog dialog, String path) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        // The boolean result is ignored, so the folder is reloaded even if deletion failed.
        new File(this.path).delete();
        FileBrowserAdapter adapter = ((ActivityFileManager) this.owner.target).fileAdapter;
        // Reloading the same path refreshes the list without moving the user.
        adapter.loadDirectory(adapter.currentPath);
        this.dialog.dismiss();
    }
}
