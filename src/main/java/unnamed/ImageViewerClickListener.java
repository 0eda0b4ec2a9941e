/*
 * Click handler for the image viewer's title bar, chosen by kind. Kind 0 closes the activity. Any
 * other kind copies the shown image file into the download directory under a timestamped name and
 * reports the outcome with a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.p2p.main.HSApplication;
import com.p2p.ui.ActivityImageViewer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The image viewer's title bar: 0 (left) closes the viewer, 1 (right) saves the shown image, the
 * local file or the downloaded copy of the remote one, into the download folder.
 */
public final class ImageViewerClickListener implements View.OnClickListener {
    public final ActivityImageViewer viewer;
    public final int kind;

    public ImageViewerClickListener(ActivityImageViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.viewer.finish();
            return;
        }
        // An empty imageUrl means a local image whose path came in the launching intent's path
        // extra; otherwise the downloaded copy is read from one fixed cache file name.
        File source = TextUtils.isEmpty(this.viewer.imageUrl)
                ? new File(this.viewer.getIntent().getStringExtra("path"))
                : CacheDirectory.getFile("ppan_file_image_v01.jpg");
        // Covers a remote image whose download has not finished; the method shows a toast and
        // copies nothing.
        if (!source.exists()) {
            HSApplication.instance.showToast("图片还未加载");
            return;
        }
        // The millisecond prefix keeps repeated saves apart, e.g. saving photo.jpg twice gives two
        // files whose names differ only in that prefix.
        File target = new File(StorageDirs.getDownloadDir(), System.currentTimeMillis() + "_" + source.getName());
        // Both streams are closed by try-with-resources, whether the copy completes or throws.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            HSApplication.instance.showToast("已保存到 " + target.getAbsolutePath());
        } catch (IOException e) {
            HSApplication.instance.showToast("保存失败");
        }
    }
}
