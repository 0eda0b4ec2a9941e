/*
 * Resolves the media file produced by a capture or pick result, in the background, and turns it
 * into a MediaItem. A path is chosen from the intent's "output" extra or its data URI and stored
 * in config.cameraPath. In chooseMode 3 with an extension set, the source is also copied into a
 * new camera file. onPostExecute hands the item to the fragment and always clears cameraPath.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class PictureLoadTask extends AsyncLoader.AsyncLoadTask {

    public final Intent intent;
    public final PictureSelectorFragment task;

    public PictureLoadTask(PictureSelectorFragment captureLauncherFragment, Intent intent) {
        super();
        task = captureLauncherFragment;
        this.intent = intent;
    }

    @Override
    public final Object doInBackground() {
        PictureSelectorFragment fragment = this.task;
        Intent data = intent;
        String outputPath;
        if (data != null) {
            // The "output" extra is preferred, and getData is only a fallback below.
            Uri uri = (Uri) data.getParcelableExtra("output");
            String src = fragment.config.cameraPath;
            // srcType becomes 0 only when cameraPath is a non-empty plain path to a missing file.
            // A content URI or an empty path keeps 1.
            int srcType = 1;
            if (!TextUtils.isEmpty(src) && !PathUtils.isContentUri(src)) {
                File file = new File(src);
                if (!file.exists()) {
                    srcType = 0;
                }
            }

            boolean usedOutput = srcType == 0 || fragment.config.chooseMode == 3;
            if (uri == null && usedOutput) {
                uri = data.getData();
            }

            if (uri != null) {
                // Content URIs are kept as full strings, while other URIs are reduced to their
                // path part.
                if (PathUtils.isContentUri(uri.toString())) {
                    outputPath = uri.toString();
                } else {
                    outputPath = uri.getPath();
                }
            } else {
                outputPath = null;
            }
        } else {
            outputPath = null;
        }

        // An empty result leaves the earlier cameraPath in place.
        if (!TextUtils.isEmpty(outputPath)) {
            fragment.config.cameraPath = outputPath;
        }

        // With no path at all the task returns null, and onPostExecute skips delivery.
        if (!TextUtils.isEmpty(task.config.cameraPath)) {
            if (task.config.chooseMode == 3) {
                try {
                    if (!TextUtils.isEmpty(task.config.extension)) {
                        // A content URI is opened through the content resolver. Anything else is
                        // treated as a file path.
                        InputStream input = PathUtils.isContentUri(task.config.cameraPath) ? task.getHostContext().getContentResolver().openInputStream(Uri.parse(task.config.cameraPath)) : new FileInputStream(task.config.cameraPath);
                        String destPrefix = "";
                        if (!TextUtils.isEmpty(task.config.fileNamePrefix)) {
                            // With a prefix configured, the new name starts with the current
                            // millis, as in "<millis>_prefix". Otherwise the prefix stays empty.
                            destPrefix = System.currentTimeMillis() + "_" + task.config.fileNamePrefix;
                        }
                        File file = MediaFiles.createCameraFile(task.getHostContext(), task.config.chooseMode, destPrefix, "", task.config.extension);
                        FileOutputStream output = new FileOutputStream(file.getAbsolutePath());
                        // cameraPath moves to the copy only when the copy succeeds, after the old
                        // path has been scanned. On failure the source path is used.
                        if (FileStorage.copy(input, output)) {
                            MediaScanner.scanFile(task.getHostContext(), task.config.cameraPath);
                            task.config.cameraPath = file.getAbsolutePath();
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

            }


            MediaItem mediaItem = task.createItem(task.config.cameraPath);
            // The item is marked ready before it is handed back.
            mediaItem.ready = true;
            return mediaItem;
        } else {
            return null;
        }

    }

    @Override
    public final void onPostExecute(Object source) {
        MediaItem result = (MediaItem) source;
        // The task removes itself from the loader before any delivery.
        AsyncLoader.removeTask(this);
        PictureSelectorFragment fragment = task;
        if (result != null) {
            // A preview is launched only when the activity is alive, the mime type is valid and
            // the path is a content URI.
            if (!ActivityState.isDestroyed(fragment.getHostActivity())) {
                String mimeType = result.mimeType;
                if (PathUtils.isValidMime(mimeType)) {
                    String filePath = result.filePath;
                    if (PathUtils.isContentUri(filePath)) {
                        new MediaPreviewLauncher(fragment.getHostActivity(), result.uri);
                    }
                }
            }

            // The item is delivered even if the host activity has been destroyed.
            fragment.onMediaLoaded(result);
        }
        // cameraPath is cleared on every outcome, including a null result, so a later capture
        // starts without it.
        fragment.config.cameraPath = "";
    }
}
