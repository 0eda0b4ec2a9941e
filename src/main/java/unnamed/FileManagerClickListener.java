/*
 * Handles clicks for three file-manager controls, picking the behaviour from the action code given
 * at construction. Code 0 reloads the storage roots into the adapter and redraws the list. Code 1
 * opens the download directory from StorageDirs. Any other code scans every storage volume for a
 * set of known folders and offers the ones it finds in a single-choice dialog. The dialog gets the
 * list of real paths, while the user sees a parallel list of labels built from the volume and
 * folder names.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.p2p.ui.ActivityFileManager;

import java.io.File;
import java.util.ArrayList;

import vip.psou.pchat.R;

public final class FileManagerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every code other than 0 and 1 takes the folder-picker branch.
     */
    public final int action;
    public final ActivityFileManager manager;

    public FileManagerClickListener(ActivityFileManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void onClick(View view) {
        // Counts the volumes visited, so only the first one (index 0) gets the internal label and
        // every later volume gets the card label.
        int i = 0;
        int i2 = this.action;
        ActivityFileManager activityFileManager = this.manager;
        switch (i2) {
            case 0:
                activityFileManager.fileAdapter.loadStorageRoots();
                activityFileManager.fileAdapter.notifyDataSetChanged();
                return;
            case 1:
                activityFileManager.fileAdapter.loadDirectory(StorageDirs.getDownloadDir().getAbsolutePath());
                return;
            default:
                // Holds absolute paths. The labels list below gets exactly one entry for each path
                // added here, in the same order, so a label's position in the dialog matches the
                // path at that position.
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                // The first volume is internal storage, the rest are SD cards
                for (String str : activityFileManager.fileAdapter.getStorageVolumePaths()) {
                    File file = new File(str, "download");
                    if (file.exists()) {
                        arrayList2.add(file.getAbsolutePath());
                        if (i == 0) {
                            // The label is the path with its volume root replaced by the volume
                            // label; e.g. for root /storage/emulated/0, the path
                            // /storage/emulated/0/download becomes the internal label plus
                            // /download.
                            arrayList3.add(file.getAbsolutePath().replace(str, "内部存储"));
                        } else {
                            arrayList3.add(file.getAbsolutePath().replace(str, "SD卡"));
                        }
                    }
                    File file2 = new File(str, "downloads");
                    if (file2.exists()) {
                        arrayList2.add(file2.getAbsolutePath());
                        if (i == 0) {
                            arrayList3.add(file2.getAbsolutePath().replace(str, "内部存储"));
                        } else {
                            arrayList3.add(file2.getAbsolutePath().replace(str, "SD卡"));
                        }
                    }
                    File file3 = new File(str, "tddownload");
                    if (file3.exists()) {
                        arrayList2.add(file3.getAbsolutePath());
                        if (i == 0) {
                            // For this folder and the ones after it, the label is fixed text
                            // instead of a rewritten path.
                            arrayList3.add("内部存储/迅雷");
                        } else {
                            arrayList3.add("SD卡/迅雷");
                        }
                    }
                    File file4 = new File(str, "baidunetdisk");
                    if (file4.exists()) {
                        arrayList2.add(file4.getAbsolutePath());
                        if (i == 0) {
                            arrayList3.add("内部存储/百度盘");
                        } else {
                            arrayList3.add("SD卡/百度盘");
                        }
                    }
                    File file5 = new File(str, "tencent/micromsg");
                    if (file5.exists()) {
                        arrayList2.add(file5.getAbsolutePath());
                        if (i == 0) {
                            arrayList3.add("内部存储/微信");
                        } else {
                            arrayList3.add("SD卡/微信");
                        }
                    }
                    File file6 = new File(str, "115yun/download");
                    if (file6.exists()) {
                        arrayList2.add(file6.getAbsolutePath());
                        if (i == 0) {
                            arrayList3.add("内部存储/115");
                        } else {
                            arrayList3.add("SD卡/115");
                        }
                    }
                    i++;
                }
                // The dialog is shown even when no known folder exists, in which case its list is
                // empty; the paths list is passed to DialogClickHandler along with this listener.
                new AlertDialog.Builder(activityFileManager, R.style.HsRadioSelectDialog).setTitle("请选择").setItems((String[]) arrayList3.toArray(new String[0]), new DialogClickHandler(0, this, arrayList2)).show();
                return;
        }
    }
}
