/*
 * Resolves the download and search directories from stored path settings. An empty setting falls
 * back to CacheDirectory's named directory. Otherwise the method returns a fixed subfolder under
 * the stored path and calls mkdirs when the folder is missing.
 */
package unnamed;

import android.text.TextUtils;

import com.p2p.main.HSApplication;

import java.io.File;

public class StorageDirs extends CacheDirectory {
   public static File getDownloadDir() {
      String disposition = HSApplication.instance.statsMgr.getString("download_path", "");
      if (TextUtils.isEmpty(disposition)) {
         return CacheDirectory.getDir("download");
      }
      // A download_path of "/sdcard" yields /sdcard/p2psearch/download/.
      File dir = new File(disposition, "p2psearch/download/");
      if (!dir.exists()) {
         dir.mkdirs();
      }
      return dir;
   }

   public static File getSearchDir() {
      String disposition = HSApplication.instance.statsMgr.getString("search_path", "");
      if (TextUtils.isEmpty(disposition)) {
         return CacheDirectory.getDir("search");
      }
      File dir = new File(disposition, "p2psearch/search/");
      if (!dir.exists()) {
         dir.mkdirs();
      }
      return dir;
   }
}
