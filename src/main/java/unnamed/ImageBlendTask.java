/*
 * Does all its work in run: it parses the placement, loads the second image through BitmapUtil and
 * builds a new bitmap by mode. It then puts the result in the host's main image view and saves it
 * through FileUtils. Every early exit logs through the host and leaves the screen and the files
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.nortavia.ui.ActivityMainHost;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One image lab step on a loaded bitmap and a second image named under work/, placed at the
 * location [left, top]. Mode 0 (xor_normal): the loaded bitmap is a mask whose brightness becomes
 * the alpha of the named image's pixels under it. Mode 1 (mix_normal): the named image is drawn
 * over the loaded one. The result is shown and saved as work/output/<loaded name>.
 */
public final class ImageBlendTask implements Runnable {
    public final ActivityMainHost host;
    public final Bitmap bitmap;
    public final String location;
    public final String otherName;
    public final String loadedName;
    public final int mode;

    public ImageBlendTask(ActivityMainHost host, Bitmap bitmap, String location, String otherName, String loadedName, int mode) {
        this.host = host;
        this.bitmap = bitmap;
        this.location = location;
        this.otherName = otherName;
        this.loadedName = loadedName;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int left;
        int top;
        try {
            // location must be a JSON array such as "[10, 20]", which gives left 10 and top 20; a
            // null, malformed or short array logs and stops.
            JSONArray array = new JSONArray(this.location);
            left = array.getInt(0);
            top = array.getInt(1);
        } catch (JSONException | NullPointerException e) {
            this.host.log("location error: " + this.location);
            return;
        }
        Bitmap other = BitmapUtil.loadBitmap("work/" + this.otherName);
        if (this.bitmap == null || other == null) {
            this.host.log("图片不存在");
            return;
        }
        Bitmap result;
        if (this.mode == 0) {
            Bitmap mask = this.bitmap;
            // The result has the mask's size, and ARGB_8888 starts fully transparent, so mask
            // pixels that lie over no part of the named image stay clear.
            result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < mask.getWidth(); x++) {
                for (int y = 0; y < mask.getHeight(); y++) {
                    int sx = left + x;
                    int sy = top + y;
                    // Mask pixel (x, y) lies over (left + x, top + y); with left -5, only mask
                    // columns from x = 5 onward get filled.
                    if (sx < 0 || sy < 0 || sx >= other.getWidth() || sy >= other.getHeight()) {
                        continue;
                    }
                    int m = mask.getPixel(x, y);
                    int p = other.getPixel(sx, sy);
                    // Alpha is the integer mean of the mask's RGB, so (255, 128, 0) gives 383 / 3
                    // = 127; the color comes from the named image.
                    result.setPixel(x, y, Color.argb((Color.red(m) + Color.green(m) + Color.blue(m)) / 3, Color.red(p), Color.green(p), Color.blue(p)));
                }
            }
        } else {
            // Any mode other than 0 overlays at the same offset, and a null result logs and stops.
            result = BitmapUtil.overlay(this.bitmap, other, left, top);
            if (result == null) {
                this.host.log("图层为空");
                return;
            }
        }
        ((ImageView) this.host.viewHolder.mainImage).setImageBitmap(result);
        FileUtils.saveBitmap(result, PathBuilder.build("work/output", this.loadedName));
        this.host.log("已更新");
    }
}
