/*
 * Click handler shared by two lists, chosen by mode. In mode 0 it runs a file browser. Clicking a
 * file (type 3) returns its path as the activity result or opens it. Clicking a folder or volume
 * root (types 2 and 1) rebuilds the adapter's list from that directory with a ".." entry added
 * first. HSListView.positions serves as a stack of scroll positions, pushed on the way down and
 * popped on the way up, so returning restores the earlier place. In other modes a tap on a media
 * grid cell either toggles the item's selection through the handler's fragment or is passed to the
 * cell's check button, depending on the file kind and the selection config.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.p2p.ui.HSListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import vip.psou.pchat.R;

/**
 * Mode 0 expects a FileBrowserAdapter and a FileItem. Other modes expect a PictureViewHolder and a
 * MediaItem. index is the clicked row.
 */
public final class FileItemClickListener implements View.OnClickListener {
  public final int mode;
  public final Object holder;
  public final Object item;
  public final int index;

  public FileItemClickListener(int index, int mode, Object holder, Object item) {
    this.mode = mode;
    this.holder = holder;
    this.item = item;
    this.index = index;
  }

  @Override public final void onClick(View v) {
    switch(this.mode) {
      case 0:
        // Item of the file browser list
        Integer sdIcon = R.drawable.file_type_sd;
        Integer folderUpIcon = R.drawable.icon_folder_up;
        FileBrowserAdapter adapter = (FileBrowserAdapter) this.holder;
        FileItem clicked = (FileItem) this.item;
        ArrayList items = adapter.items;
        // Types as built below: 3 for regular files, 2 for directories, 1 for a ".." entry that
        // sits at a storage volume root.
        if (clicked.type == 3) {
          // With sortEnabled set, a file click ends the screen and hands the path back to the
          // caller instead of opening the file.
          if (adapter.sortEnabled) {
            Intent result = new Intent();
            result.putExtra("path", clicked.path);
            adapter.activity.setResult(Activity.RESULT_OK, result);
            adapter.activity.finish();
          } else {
            FileBrowserAdapter.openFile(adapter.activity, clicked.path);
          }
        } else if (clicked.type == 2 || clicked.type == 1) {
          items.clear();
          File dir = new File(clicked.path);
          FileItem upItem = new FileItem();
          upItem.name = "..";
          Object listTarget;
          // A type-2 click on row 0 is taken as the ".." entry, so it moves up. Every other folder
          // click moves down into the clicked folder.
          if (clicked.type == 2 && this.index == 0) {
            // Going up: restore the saved list position
            HSListView listView = adapter.listView;
            // An empty stack falls back to the top of the list.
            if (listView.positions.size() == 0) {
              listView.scrollState = 0;
            } else {
              listView.scrollState = listView.positions.pop();
            }

            // A ".." entry's path is the directory currently listed. For example, in /sdcard/DCIM
            // the ".." path is /sdcard/DCIM, so clicking it loads /sdcard, and the new ".." path
            // is /sdcard.
            upItem.path = dir.getParentFile().getAbsolutePath();
            upItem.type = 2;
            upItem.iconRes = folderUpIcon;
            // If the new ".." path equals a storage volume path, the entry becomes type 1 with the
            // SD icon. A later click on it then leads to the volume list.
            String[] roots = adapter.getStorageVolumePaths();
            int rootCount = roots.length;
            int rootIndex = 0;
            while (true) {
              if (rootIndex >= rootCount) {
                listTarget = upItem;
                break;
              }

              if (roots[rootIndex].equals(upItem.path)) {
                upItem.type = 1;
                upItem.iconRes = sdIcon;
                listTarget = upItem;
                break;
              }

              ++rootIndex;
            }
          } else {
            HSListView listView = adapter.listView;
            listView.positions.push(listView.scrollState);
            listView.scrollState = 0;
            upItem.path = dir.getAbsolutePath();
            upItem.type = clicked.type;
            upItem.iconRes = folderUpIcon;
            upItem.category = clicked.category;
            String[] roots = adapter.getStorageVolumePaths();
            int rootCount = roots.length;
            int rootIndex = 0;
            while (true) {
              if (rootIndex >= rootCount) {
                listTarget = clicked;
                break;
              }

              if (roots[rootIndex].equals(upItem.path)) {
                upItem.type = 1;
                upItem.iconRes = sdIcon;
                listTarget = clicked;
                break;
              }

              ++rootIndex;
            }
          }

          // A type-1 ".." means the folder shown is a volume root. Going up from it shows the list
          // of volumes instead of reading a directory.
          if (clicked.type == 1 && clicked.name.equals("..")) {
            adapter.loadStorageRoots();
            adapter.notifyDataSetChanged();
          } else {
            items.add(upItem);
            adapter.currentPath = ((FileItem) listTarget).path;
            // listFiles returns null for a directory that can't be read. The loop guard then
            // leaves only the ".." entry in the list.
            File[] files = (new File(((FileItem) listTarget).path)).listFiles();

            for (int f = 0; files != null && f < files.length; ++f) {
              FileItem entry = new FileItem();
              File file = files[f];
              if (file.isFile()) {
                entry.name = file.getName();
                entry.path = file.getAbsolutePath();
                entry.type = 3;
                // The extension is the text after the last dot, lowercased, so "Photo.JPG" gives
                // "jpg". A name without a dot gets no icon or category here.
                String[] parts = entry.name.split("\\.");
                if (parts.length > 1) {
                  String extension = parts[parts.length - 1].toLowerCase();
                  for (String[] fileType : FileBrowserAdapter.fileTypeTable) {
                    // The test is a substring match on column 2, and the first matching row wins.
                    // Column 0 is parsed as the icon resource id, and column 1 gives the category.
                    if (fileType[2].indexOf(extension) != -1) {
                      entry.iconRes = Integer.valueOf(fileType[0]);
                      entry.category = StringUtils.categoryOf(fileType[1]);
                      break;
                    }
                  }
                }

                entry.sizeText = CacheDirectory.formatSize((new File(entry.path)).length());
              } else {
                // This drops entries that are neither files nor directories, and directories whose
                // path contains "/.", which covers hidden folders and anything inside them. Hidden
                // files are still listed.
                if (!file.isDirectory() || file.getPath().indexOf("/.") != -1) {
                  continue;
                }

                entry.name = file.getName();
                entry.path = file.getAbsolutePath();
                entry.type = 2;
                entry.iconRes = R.drawable.icon_folder_normal;
              }

              items.add(entry);
            }

            Collections.sort(items);
            adapter.notifyDataSetChanged();
            // scrollState is 0 after moving down and the popped value after moving up. -1 skips
            // restoring.
            int savedPosition = adapter.listView.scrollState;
            if (savedPosition != -1) {
              adapter.listView.setSelection(savedPosition);
            }
          }
        }

        return;
      default:
        // Item of the media picker grid
        PictureViewHolder pa = (PictureViewHolder) this.holder;
        MediaItem mi = (MediaItem) this.item;
        // Without a selection handler, taps on the grid do nothing.
        if (pa.selectionHandler != null) {
          boolean needsImageCheck = true;
          MediaConfig mc;
          // needsImageCheck becomes false for a video under singleSelect, or for a GIF when
          // previewOnly is set or selectMode is 1. Every other item falls through to the image
          // checks.
          selectable:
          {
            if (PathUtils.isVideo(mi.filePath) && pa.selectionConfig.singleSelect) {
              mc = pa.selectionConfig;
            } else {
              mc = pa.selectionConfig;
              mc.getClass();
              if (!PathUtils.isGif(mi.filePath)) {
                break selectable;
              }

              mc = pa.selectionConfig;
              if (!mc.previewOnly && mc.selectMode != 1) {
                break selectable;
              }
            }

            needsImageCheck = false;
          }

          if (!needsImageCheck) {
            // A skipped item ignores the tap. ClickGuard drops rapid repeat taps before the row
            // index is toggled.
            if (mi.skipped) {
              return;
            }

            if (!ClickGuard.isFastClick()) {
              pa.selectionHandler.fragment.toggleItem(this.index, false);
            }
          } else if (!PathUtils.isImage(mi.filePath) || !(mc = pa.selectionConfig).allowImage && mc.selectMode != 1) {
            pa.checkButton.performClick();
          } else {
            if (mi.skipped) {
              return;
            }

            if (!ClickGuard.isFastClick()) {
              pa.selectionHandler.fragment.toggleItem(this.index, false);
            }
          }
        }
    }
  }
}
