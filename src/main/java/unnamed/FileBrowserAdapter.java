/*
 * Lists either the storage volumes or the contents of one directory as FileItem rows, and opens a
 * file according to the category its extension maps to. loadStorageRoots and loadDirectory each
 * refill the shared items list, which getCount and getView read; loadDirectory also records
 * currentPath and notifies the list. Both the loaders and openFile classify extensions through
 * fileTypeTable, and getView binds each row's click and long-click listeners to that row's item.
 * Volume paths come from StorageManager by reflection, and a failed lookup is treated as no
 * volumes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.p2p.main.HSApplication;
import com.p2p.ui.ActivityFileManager;
import com.p2p.ui.HSListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import vip.psou.pchat.R;

public class FileBrowserAdapter extends BaseListAdapter {
   
	public ActivityFileManager fileManager;
    /**
     * Each loader clears this list before filling it, so the rows reflect only the most recent
     * load.
     */
    public final ArrayList<FileItem> items = new ArrayList<FileItem>();
    public HSListView listView;
    /**
     * Set by loadDirectory even when the path turns out to be missing and the list stays empty.
     */
    public String currentPath;
    public boolean sortEnabled = true;
    // icon resource, category name, '$'-separated extensions
    public static final String[][] fileTypeTable = new String[][]{
        {String.valueOf(R.drawable.icon_file_video), "video", "rm$rmvb$mpeg$mpeg4$mp4$mkv$3gp$mov$avi$flv$wmv"},
        {String.valueOf(R.drawable.icon_file_video), "m3u8", "m3u8"},
        {String.valueOf(R.drawable.icon_file_zip), "zip", "cab$tar$7z$gzip$zip$rar$bz2$ace$arj$jar"},
        {String.valueOf(R.drawable.icon_file_audio), "audio", "wma$mp2$mp3$wav$amr$m4a"},
        {String.valueOf(R.drawable.icon_file_doc), "doc", "chm$pdf$doc$ppt$xml$log$conf$cfg$docx$pptx"},
        {String.valueOf(R.drawable.icon_file_doc), "web", "txt$html$htm"},
        {String.valueOf(R.drawable.icon_file_image), "image", "jpg$jpeg$gif$png$bmp$pcx"},
        {String.valueOf(R.drawable.icon_file_sys), "sys", "dll$conf$cfg$db$back$info$dat"},
        {String.valueOf(R.drawable.icon_file_code), "code", "java$c$cpp$h$py$xml$js$css$php$cs$bash$bat"},
        {String.valueOf(R.drawable.icon_file_apk), "apk", "apk$aar"},
        {String.valueOf(R.drawable.magnet), "magnet", "torrent"},
        {String.valueOf(R.drawable.icon_folder_unknown), "unknown", "jhf"},
    };

    public FileBrowserAdapter() {
    }

    /**
     * Adds one storage-root row (type 1, SD icon) for each volume path that
     * CacheDirectory.isValidPath accepts, in the order the system reports them. It always returns
     * 0 and does not call notifyDataSetChanged itself.
     */
    public final int loadStorageRoots() {
        items.clear();
        String[] volumes = getStorageVolumePaths();
        if (volumes == null) {
            volumes = new String[0];
        }
        for (String volume : volumes) {
            if (CacheDirectory.isValidPath(volume)) {
                FileItem item = new FileItem();
                item.name = volume;
                item.path = volume;
                item.type = 1;
                item.iconRes = R.drawable.file_type_sd;
                items.add(item);
            }
        }
        return 0;
    }

    public final void loadDirectory(String path) {
        currentPath = path;
        items.clear();
        File f = new File(path);
        // A missing path, or a filesystem root such as "/" (which has no parent), leaves items
        // empty and the view is not notified.
        if (!f.exists() || f.getParent() == null) {
            return;
        }
        // entry leading one level up; marked as a storage root when the path is a volume
        FileItem upper = new FileItem();
        upper.path = path;
        upper.type = 2;
        upper.iconRes = R.drawable.icon_folder_up;
        upper.name = "..";
        String[] volumes = getStorageVolumePaths();
        if (volumes == null) {
            volumes = new String[0];
        }
        for (String volume : volumes) {
            if (volume.equals(upper.path)) {
                upper.type = 1;
                upper.iconRes = R.drawable.file_type_sd;
                break;
            }
        }
        items.add(upper);
        // listFiles returns null when the path is not a readable directory; that case is treated
        // as empty, which leaves only the ".." row.
        File[] files = f.listFiles();
        if (files == null) {
            files = new File[0];
        }

        for (int i = 0; i < files.length; i++) {
            FileItem item = new FileItem();
            File file = files[i];
            if (file.isFile()) {
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.type = 3;
                // The extension is the text after the last dot, lowercased: "Clip.Final.MKV"
                // splits into three parts and yields "mkv". Names without a dot keep FileItem's
                // default icon and category.
                String[] name = item.name.split("\\.");
                if (name.length > 1) {
                    String extName = name[name.length - 1].toLowerCase();
                    for (String[] entry : fileTypeTable) {
                        // Matching is by substring within the "$"-joined list, and the first row
                        // that matches wins. So "xml" resolves to the doc row before the code row,
                        // and "c" already matches "cab" in the zip row.
                        if (entry[2].indexOf(extName) != -1) {
                            item.iconRes = Integer.valueOf(entry[0]);
                            item.category = StringUtils.categoryOf(entry[1]);
                            break;
                        }
                    }
                }
                String filesize = item.path;
                item.sizeText = CacheDirectory.formatSize(new File(filesize).length());
            }
            else if(file.isDirectory() && file.getPath().indexOf("/.") == -1){
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.type = 2;
                item.iconRes = R.drawable.icon_folder_normal;
            }
            else {
                continue;
            }
            items.add(item);
        }
        // The order comes from FileItem's Comparable implementation, and the ".." row is sorted
        // along with the other rows.
        Collections.sort(items);
        notifyDataSetChanged();
    }

    /**
     * Calls StorageManager's getVolumePaths through reflection. Any failure, whether the method is
     * missing, access is refused or the call throws, is printed and null is returned; both loaders
     * then fall back to an empty array.
     */
    public final String[] getStorageVolumePaths() {
        try {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method method = sm.getClass().getMethod("getVolumePaths");
            return (String[])  method.invoke(sm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {

    	 FileViewHolder holder = null;
        // a recycled view is not reused; every row is inflated anew
        if (view != null) {
            holder = (FileViewHolder) view.getTag();
            view = null;
        }

        if (view == null) {
            view = View.inflate(context, R.layout.adapter_fileitem, null);
            holder = new FileViewHolder(context);
            holder.fileNameView = view.findViewById(R.id.tv_filename);
            holder.iconView = view.findViewById(R.id.iv_icon);
            holder.fileSizeView = view.findViewById(R.id.tv_filesize);
            holder.previewView = view.findViewById(R.id.iv_preview);
            view.setTag(holder);
        } else {
            holder = (FileViewHolder) view.getTag();
        }

        FileItem fileitem = items.get(i);
        holder.fileNameView.setText(fileitem.name);
        holder.fileSizeView.setText(fileitem.sizeText);
        holder.iconView.setImageResource(fileitem.iconRes);
        if(StringUtils.categoryEquals(fileitem.category, 3)){
        	
        	DisplayOptionsBuilder builder = new DisplayOptionsBuilder();
        	builder.loadingImageRes = R.drawable.icon_file_image;
        	builder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        	builder.cacheEnabled = true;
        	DisplayOptions displayoptions = new DisplayOptions(builder);
        	DrawableHelper.getInstance().displayImage("file://" + fileitem.path, holder.previewView, displayoptions, new ImageLoadListener(4));
           holder.previewView.setOnClickListener(new ActionClickListener(7, this, fileitem));
        }

        // The listeners capture this row's FileItem (and position, for clicks), so each one acts
        // on the item the row was bound to in this call.
        view.setOnLongClickListener(new LongClickListener(this, fileitem, 0));
        view.setOnClickListener(new FileItemClickListener(i, 0, this, fileitem));
        return view;
    }


    /**
     * Resolves the category from the extension the same way loadDirectory does, defaulting to 7
     * when the name has no dot or no table row matches. 7 has no branch of its own, so a file such
     * as "notes" or "data.xyz" reaches the chooser dialog.
     */
    public static void openFile(Activity activity, String path) {
        String[] name = new File(path).getName().split("\\.");
        path.replace("p2psearch/", "");
        int id = 7;
        if (name.length > 1) {
            String extName = name[name.length - 1].toLowerCase();
            for (String[] entry : fileTypeTable) {
                if (entry[2].indexOf(extName) != -1) {
                    id = StringUtils.categoryOf(entry[1]);
                    break;
                }
            }
        }

        if (id == 3) {
            Intent intent = new Intent();
            intent.setAction("psou.ppan.imageviewer");
            intent.putExtra("path", path);
            activity.startActivity(intent);
        } else if (id == 1 || id == 4) {
            Intent intent = new Intent();
            intent.setAction("psou.ppan.videoplayer");
            intent.putExtra("path", path);
            activity.startActivity(intent);
        } else if (id == 8) {
            // If this app may not yet request package installs, a permission request is sent with
            // code 6666, but the install intent is still launched straight away without waiting
            // for the result.
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                MediaTypes.requestPermissions(activity, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, 6666);
            }
            // The APK is exposed through a FileProvider content URI, and the read-grant flag lets
            // the receiving app open it. If the launch fails, a toast is shown instead of an
            // exception propagating.
            Uri contentUri = FileProvider.getUriForFile(activity, "com.psou.fileprovider", new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                HSApplication.instance.showToast("未知类型，无法打开");
            }

        } else if (id == 2) {
            Intent intent = new Intent();
            intent.setAction("psou.ppan.videoplayer");
            intent.putExtra("path", path);
            activity.startActivity(intent);
        } else if (id == 12) {
            Intent intent = new Intent();
            intent.setAction("icesword.openwebpage");
            intent.putExtra("url", "file:///" + path);
            activity.startActivity(intent);
        } else {

            // Any other category shows a dialog with three choices; DialogClickHandler receives
            // the activity and the path so it can act on the choice.
            new AlertDialog.Builder(activity, R.style.HsRadioSelectDialog)
                    .setTitle("未知文件类型")
                    .setItems(new String[]{"图像预览", "视频播放", "系统菜单"},
                            new DialogClickHandler(activity, path)).show();
        }
    }
}
