/*
 * Loads bitmaps by name and composites one bitmap onto another. A name can hold an inline
 * solid-colour spec, or it can name an image file in the OUHE_V1 directory. File loads go through
 * a static cache keyed by name, and a cached bitmap is reused unless it has been recycled. Names
 * without an extension are treated as zip archives; the file extracted from one holds Base64 image
 * data after a fixed-length prefix. Missing files are logged and reported to the app held by
 * AppHolder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class BitmapUtil {
    /**
     * Maps cache keys to decoded bitmaps. Within this class entries are added by loadBitmap and
     * removed only when found recycled, so the map grows without bound and is not synchronized.
     */
    public static final HashMap bitmapCache = new HashMap();
    
    public static Bitmap loadBitmap(String name) {
        // "@OUHE_V1|[width,height,alpha,red,green,blue]" describes a single-colour bitmap
        if (name.startsWith("@OUHE_V1|")) {
            // Nine is the length of the prefix, so "@OUHE_V1|[4,4,255,255,0,0]" leaves
            // "[4,4,255,255,0,0]", which gives a 4x4 opaque red bitmap.
            String json = name.substring(9);
            try {
                JSONArray array = new JSONArray(json);
                // optInt yields 0 for a missing or non-numeric entry. A zero width or height makes
                // createBitmap throw IllegalArgumentException, which is not caught here. Bitmaps
                // built from a spec bypass the cache.
                Bitmap filled = Bitmap.createBitmap(
                        array.optInt(0), array.optInt(1), Config.ARGB_8888);
                filled.eraseColor(Color.argb(array.optInt(2), array.optInt(3), array.optInt(4) ,array.optInt(5)));
                return filled;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        // The key is the name plus two fixed -1 fields, so "logo.png" becomes "logo.png_-1_-1".
        String cacheKey = name + "_" + -1 + "_" + -1;

        File file = new File(BaseDirs.getDir("OUHE_V1"), name);

        // The existence check comes before the cache lookup, so a cached bitmap whose file has
        // since disappeared is not returned.
        if (!file.exists()) {
            Logger3.errorLogged = true;
            Logger3.error("OUHE", "ERROR" + ":" + file.getAbsolutePath());
            // AppHolder.instance is created here if absent, so the missing-resource callback has a
            // holder to go through.
            AppHolder holder = AppHolder.instance;
            if (holder == null) {
                holder = new AppHolder();
                AppHolder.instance = holder;
            }
            String filepath =  name;
            holder.app.onResourceMissing(filepath);
            return null;
        }
        Bitmap bitmap;
        String absolutePath = file.getAbsolutePath();
        SimpleDateFormat dateFormat = Logger3.dateFormat;
        Logger3.debug("OHBitmapUtil", "LOAD: " + absolutePath);

        if (bitmapCache.containsKey(cacheKey)) {
            bitmap = (Bitmap) bitmapCache.get(cacheKey);
            Logger3.debug("OHBitmapUtil", "Found in Cache : " + file.getAbsolutePath());
            // A recycled bitmap can no longer be drawn, so its entry is dropped and the file is
            // decoded again below.
            if (!bitmap.isRecycled()) {
                return bitmap;
            }
            bitmapCache.remove(cacheKey);
        }
        // a file without extension is an archive that holds the encoded image data
        if (BaseDirs.splitName(file.getName())[1].equals("")) {
            File archive = new File(BaseDirs.getDir("OUHE_V1"), name);
            String password = "";
            String baseName = BaseDirs.splitName(archive.getName())[0];
            String absolutePath2 = archive.getAbsolutePath();
            // The zip password is built from the archive's base name. When the result is empty,
            // the extractor's password stays null.
            String zipPassword = StringUtils.concat(password, baseName);
            String parentpath = new File(absolutePath2).getParent();
            if (TextUtils.isEmpty(absolutePath2)) {
            	Logger3.error("ZIP", "FileName is Empty.");
            }
            else if (!new File(absolutePath2).exists()) {
            	Logger3.error("ZIP", "File Not Exist: " + absolutePath2);
            } else {
                try {
                    File zipFile = new File(absolutePath2);
                    ZipExtractor zipExtractor = new ZipExtractor();
                    new ZipConfig();
                    zipExtractor.entries = new ArrayList<>();
                    zipExtractor.zipFile = zipFile;
                    zipExtractor.password = null;
                    zipExtractor.entryFilter = new ZipEntryFilter();
                    if (!TextUtils.isEmpty(zipPassword)) {
                        zipExtractor.password = zipPassword.toCharArray();
                    }
                    // Extracts into the archive's own directory. A FileParseException is only
                    // printed, and the read below runs regardless.
                    zipExtractor.extractAll(parentpath);
                } catch (FileParseException e) {
                    e.printStackTrace();
                }
            }
            // The extracted file is looked for next to the archive under the archive's base name,
            // and it is deleted as soon as its text has been read.
            File extracted = new File(archive.getParent(), baseName + "");
            String encoded = FileUtils.readFileAsString(extracted);
            extracted.delete();
            // the image data starts after the first 50 characters
            byte[] bytes = Base64Decoder.decode(encoded.substring(50));
            Options options = new Options();
            options.inPreferredConfig = Config.ARGB_8888;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } else {
            String absolutePath3 = file.getAbsolutePath();
            Options options = new Options();
            options.inPreferredConfig = Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(absolutePath3, options);
        }
        // A file the decoder can't read gives no bitmap, like a missing one.
        if (bitmap == null) {
            return null;
        }
        Logger3.debug("OHBitmapUtil", String.format("Bmp loaded : %s, [%dx%d]", new Object[]{file.getAbsolutePath(), Integer.valueOf(bitmap.getWidth()), Integer.valueOf(bitmap.getHeight())}));
        bitmapCache.put(cacheKey, bitmap);
        return bitmap;
    }

    /**
     * Returns null when every foreground pixel is 0 (fully transparent). Otherwise it returns a
     * new ARGB_8888 bitmap the size of background, with background drawn at the origin and
     * foreground drawn at its own size with its top-left corner at (left, top). Any part of the
     * foreground beyond the edges is clipped.
     */
    public static Bitmap overlay(Bitmap background, Bitmap foreground, int left, int top) {
        boolean hasPixel = false;
        for (int x = 0; x < foreground.getWidth(); x++) {
            for (int y = 0; y < foreground.getHeight(); y++) {
                if (foreground.getPixel(x, y) != 0) {
                    hasPixel = true;
                    break;
                }
            }
        }
        if (!hasPixel) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.save();
        Rect rect = new Rect(0, 0, foreground.getWidth(), foreground.getHeight());
        rect.offsetTo(left, top);
        canvas.drawBitmap(background, 0.0f, 0.0f, null);
        canvas.drawBitmap(foreground, new Rect(0, 0, foreground.getWidth(), foreground.getHeight()), rect, null);
        canvas.restore();
        return result;
    }
}
