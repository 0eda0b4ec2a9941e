/*
 * A Runnable that processes one frame each time it runs and re-posts itself on the host's main
 * image view every 1000 ms until frameIndex reaches frameCount. For frame i it loads
 * work/<folderName>/i.png as the color source and work/<previewFolder>/i.png as a mask. It then
 * builds an ARGB bitmap the size of the mask, whose pixels take their color from the source and
 * their alpha from the mask's brightness. The result is shown in the image view, saved under
 * work/output/<folderName>/i.png and reported to the host's log.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.nortavia.ui.ActivityMainHost;

public final class ImageFrameAnimator implements Runnable {
    public final String folderName;
    public final int frameCount;
    public final ActivityMainHost host;
    /**
     * The next frame to process. It starts at 0 and goes up by one after each frame is saved.
     */
    public int frameIndex;
    public final String previewFolder;

    public ImageFrameAnimator(ActivityMainHost host, int frameCount, String folderName, String previewFolder) {
        this.host = host;
        this.frameCount = frameCount;
        this.folderName = folderName;
        this.previewFolder = previewFolder;
        this.frameIndex = 0;
    }

    @Override
    public final void run() {
        int count = this.frameCount;
        String preview = this.previewFolder;
        ActivityMainHost activityMainHost = this.host;
        JsScope jsScope = activityMainHost.viewHolder;
        int index = this.frameIndex;
        // When the index reaches the count, nothing is posted again and the chain stops. A
        // frameCount of 0 processes no frames.
        if (index < count) {
            String folder = this.folderName;
            Bitmap loadBitmap = BitmapUtil.loadBitmap(String.format("work/%s/%d.png", folder, Integer.valueOf(index)));
            ((ImageView) jsScope.mainImage).setImageBitmap(loadBitmap);
            Bitmap loadBitmap2 = BitmapUtil.loadBitmap(String.format("work/%s/%d.png", preview, Integer.valueOf(this.frameIndex)));
            // The output takes the mask's size. The per-pixel loop also reads the source at every
            // mask coordinate, so the source must be at least as large as the mask, or getPixel
            // throws IllegalArgumentException.
            Bitmap createBitmap = Bitmap.createBitmap(loadBitmap2.getWidth(), loadBitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            createBitmap.setHasAlpha(true);
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(loadBitmap, new Rect(0, 0, loadBitmap2.getWidth(), loadBitmap2.getHeight()), new Rect(0, 0, loadBitmap2.getWidth(), loadBitmap2.getHeight()), null);
            canvas.save();
            canvas.restore();
            // The mask pixel's average brightness becomes the alpha of the source pixel.
            for (int x = 0; x < loadBitmap2.getWidth(); x++) {
                for (int y = 0; y < loadBitmap2.getHeight(); y++) {
                    int pixel = loadBitmap2.getPixel(x, y);
                    // For example, a mask pixel of (90, 120, 150) averages to 120, so the output
                    // pixel keeps the source's RGB with alpha 120. Integer division drops any
                    // remainder.
                    createBitmap.setPixel(x, y, Color.argb((Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3, Color.red(loadBitmap.getPixel(x, y)), Color.green(loadBitmap.getPixel(x, y)), Color.blue(loadBitmap.getPixel(x, y))));
                }
            }
            ((ImageView) jsScope.mainImage).setImageBitmap(createBitmap);
            // Frames are written to a folder under work/output named after the source folder, one
            // PNG per index.
            FileUtils.saveBitmap(createBitmap, PathBuilder.build("work/output/" + folder, String.format("%d.png", new Object[]{Integer.valueOf(this.frameIndex)})));
            activityMainHost.log("已更新");
            // The index is advanced before re-posting, so the next run loads the following frame.
            this.frameIndex++;
            ((ImageView) jsScope.mainImage).postDelayed(this, 1000);
        }
    }
}
