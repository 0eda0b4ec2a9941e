/*
 * Downloads the segments of an M3U8 playlist one after another, acting as the callback for each
 * segment download. A completed download, or an HTTP 416 response, calls downloadNextSegment. That
 * method may first fetch a changed key, then records the finished segment in task.waitQueue and
 * saves the playlist text to outputDir, then starts the next segment with this object as callback.
 * Task status moves through 2 (started), 4 (in progress), 3 (finished) and 5 (failed), and
 * JsonMessage 17 or 18 events are posted as it changes.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class M3u8DownloadTask extends DownloadCallback {

  public final int segmentCount;
  public final ArrayList segments;
  public final File outputDir;
  public final String baseName;
  public final DownloadTaskManager manager;
  public final DownloadTask task;
  public int segmentIndex;
  public String lastKey;
  public TimestampRecord lastTick;

  public M3u8DownloadTask(
      DownloadTaskManager manager,
      DownloadTask task,
      ArrayList parts,
      String baseName,
      File outputDir) {
    this.manager = manager;
    this.task = task;
    this.segments = parts;
    this.baseName = baseName;
    this.outputDir = outputDir;
    // Resuming starts after the segments already recorded in waitQueue. The end point is the size
    // of pendingQueue.
    this.segmentIndex = task.waitQueue.segments.size();
    this.segmentCount = task.pendingQueue.segments.size();
    // A non-empty key URI never equals "", so the first segment carrying a key always takes the
    // key-download branch.
    this.lastKey = "";
    this.lastTick = new TimestampRecord(0);
  }

  @Override
  public void onStart() {
    task.taskStatus = 2;
    EventBus.getDefault().post(new JsonMessage(17));
  }

  @Override
  public void onError(HttpError status, String msg) {
    // HTTP 416 (Range Not Satisfiable) is treated like a finished segment and moves on to the next
    // one.
    if (status.statusCode == 416) {
      downloadNextSegment();
      return;
    }

    // Any other error cancels the download in flight through the stored handle and marks the task
    // failed.
    this.task.fragmentManager.cancel();
    this.task.taskStatus = 5;
    Logger3.error("m3u8", msg);
    EventBus.getDefault().post(new JsonMessage(17));
  }

  @Override
  public void onProgress(long totalSize, long downloadedSize) {
    long now = new Date().getTime();
    long elapsed = now - this.task.extra.startTime.getTime();
    this.task.fileSize = totalSize;
    this.task.downloadedSize = downloadedSize;

    // Speed is bytes since the last callback times 1000 divided by milliseconds since task.extra.
    // For example, 50,000 bytes over 500 ms stores 100,000 in task.index. A shrinking counter or
    // zero elapsed time stores -1.
    long delta = downloadedSize - task.completedBytes;
    if (delta < 0) {
      task.index = -1;
    } else if (elapsed == 0) {
      task.index = -1;
    } else {
      task.index = (int) (delta * 1000 / elapsed);
    }
    task.extra = new TimestampRecord(0);
    task.completedBytes = downloadedSize;

    // Progress events are throttled to at most one per second, measured from lastTick.
    long timeDelta = new Date().getTime() - lastTick.startTime.getTime();
    if (timeDelta > 1000) {
      EventBus.getDefault().post(new JsonMessage(18));
      lastTick = new TimestampRecord(0);
    }
  }

  @Override
  public void onCancel() {}

  @Override
  public void onComplete() {
    downloadNextSegment();
  }

  @Override
  public void onException(DownloadException exp) {
    // An exception fails the task in the same way as an HTTP error.
    this.task.fragmentManager.cancel();
    this.task.taskStatus = 5;
    Logger3.error("m3u8", String.valueOf(exp));
    EventBus.getDefault().post(new JsonMessage(17));
  }

  public void downloadNextSegment() {
    File baseOutputDir = this.outputDir;
    // segmentIndex must be a valid index into segments, or get throws IndexOutOfBoundsException.
    Segment segment = (Segment) segments.get(this.segmentIndex);
    // The segment's url is overwritten with its local name, for example "video_3" for baseName
    // "video" and index 3.
    segment.url = String.format("%s_%d", this.baseName, this.segmentIndex);
    if (!TextUtils.isEmpty(segment.keyURI)) {
      // The key URI is resolved against task.url and stored back, so the lastKey comparison uses
      // the absolute form.
      String keyUri = UrlUtils.resolve(task.url, segment.keyURI);
      segment.keyURI = keyUri;

      File keyFile = new File(
          UrlUtils.join(
              baseOutputDir.getAbsolutePath(), String.format("key.%d", this.segmentIndex)));

      // A key is fetched only when its URI differs from lastKey, after deleting any stale key file
      // for this index. This path returns without recording the segment or advancing segmentIndex.
      if (!this.lastKey.equals(segment.keyURI)) {
        if (keyFile.exists()) {
          keyFile.delete();
        }

        this.manager.downloader.download(
            segment.keyURI,
            UrlUtils.join(
                baseOutputDir.getAbsolutePath(),
                String.format("key.%d", this.segmentIndex)),
            null,
            true,
            true,
            new KeyDownloadCallback(this, keyUri));

        return;
      }
    }

    // Record a copy of the finished segment under its local file name
    Segment copy = new Segment();
    copy.url = "";
    copy.info = "";
    copy.iv = "";
    copy.keyURI = "";
    copy.url = segment.url;
    copy.info = segment.info;
    // A full URL is reduced to its guessed file name. A local name such as "video_3" is kept as it
    // is.
    if (URLUtil.isValidUrl(segment.url)) {
      copy.url = URLUtil.guessFileName(segment.url, null, null);
    } else {
      copy.url = segment.url;
    }
    copy.iv = segment.iv;
    copy.keyURI = segment.keyURI;
    // The whole playlist is rewritten after each segment, so waitQueue's size on disk matches the
    // resume point read by the constructor.
    task.waitQueue.segments.add(copy);
    FileUtils.writeStringToFile(baseOutputDir, task.waitQueue.build());

    task.taskStatus = 4;
    long timeDelta2 = new Date().getTime() - this.lastTick.startTime.getTime();
    if (timeDelta2 > 1000) {
      EventBus.getDefault().post(new JsonMessage(18));
      this.lastTick = new TimestampRecord(0);
    }

    this.segmentIndex += 1;
    // Reaching segmentCount ends the task with status 3 and an unthrottled progress event.
    if (this.segmentIndex >= segmentCount) {
      task.taskStatus = 3;
      EventBus.getDefault().post(new JsonMessage(18));
      return;
    }

    Segment part2 = (Segment) segments.get(this.segmentIndex);
    String part2Uri = part2.url;
    // Relative segment URIs are resolved against the playlist's task.url.
    if (!URLUtil.isValidUrl(part2Uri)) {
      part2Uri = UrlUtils.resolve(task.url, part2Uri);
    }

    URLUtil.guessFileName(part2Uri, null, null);
    String segmentFileName = String.format("%s_%d", this.baseName, this.segmentIndex);

    Logger3.info("m3u8", "downloading: " + part2Uri);
    // The new download handle is stored so that onError and onException can cancel it.
    this.task.fragmentManager =
        this.manager.downloader.download(
            part2Uri,
            UrlUtils.join(baseOutputDir.getAbsolutePath(), segmentFileName),
            null,
            true,
            true,
            this);
  }
}
