/*
 * Backs a list of download tasks: getView binds each task row to its progress, status text, icon
 * and buttons, and handleTaskUpdate acts on a task's playlist once it parses from the task's path.
 * For segmented tasks it keeps a second playlist in waitQueue, written to a playlist file, whose
 * segment count serves as the number of segments done, and starts the next segment download with
 * an M3u8DownloadTask as callback. For playlists listing variants it shows a dialog to pick one.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import vip.psou.pchat.R;

public class DownloadFileAdapter extends BaseListAdapter {

    /**
     * Tasks in row order; getCount uses its size and getView casts each element to DownloadTask.
     */
    public final ArrayList items = new ArrayList();
    public final DownloadTaskManager downloader = AppGlobals.downloadTaskManager;

    /**
     * Acts only when parsing the task's path into pendingQueue returns 0; then state 2 works
     * through segments, state 1 offers variants, and any other state does nothing.
     */
    public final void handleTaskUpdate(DownloadTask downloadTask) {
        PlaylistParser playlist = downloadTask.pendingQueue;
        String filePath;
        if (playlist.parse(downloadTask.path) == 0) {
            if (playlist.state == 2) {
                DownloadTaskManager manager = this.downloader;
                // Only type 2 tasks go on to segment downloading, but the list is refreshed for
                // state 2 either way.
                if (downloadTask.taskType == 2) {
                    String urlMd5 = HashUtils.md5(downloadTask.url);
                    File m3u8File = downloadTask.getPlaylistFile();
                    // With no file yet, a fresh playlist with empty segment and variant lists,
                    // copying state and target duration from the source, becomes waitQueue and its
                    // built text is written out; otherwise that file is parsed back into
                    // waitQueue.
                    if (!m3u8File.exists()) {
                        PlaylistParser playlist2 = new PlaylistParser(0);
                        playlist2.state = 3;
                        playlist2.segments = new ArrayList();
                        playlist2.variants = new ArrayList();
                        playlist2.targetDuration = "";
                        playlist2.state = playlist.state;
                        playlist2.targetDuration = playlist.targetDuration;
                        downloadTask.waitQueue = playlist2;
                        String build = playlist2.build();
                        FileHelper.writeText(m3u8File, build);
                    } else {
                        PlaylistParser playlist2 = downloadTask.waitQueue;
                        String absolutePath = m3u8File.getAbsolutePath();
                        playlist2.parse(absolutePath);
                    }
                    // size counts the segments already recorded in waitQueue and also names the
                    // next part file.
                    int size = downloadTask.waitQueue.segments.size();
                    // A separate list of the parsed segments is handed to the download task, so
                    // later parses of pendingQueue do not change it.
                    ArrayList arrayList = new ArrayList();
                    arrayList.clear();
                    arrayList.addAll(playlist.segments);
                    downloadTask.taskStatus = 1;
                    M3u8DownloadTask m3u8DownloadTask = new M3u8DownloadTask(manager, downloadTask, arrayList, urlMd5, m3u8File);
                    int size2 = downloadTask.waitQueue.segments.size();
                    // When waitQueue holds at least as many segments as the source, e.g. 10 of 10,
                    // the task is marked status 3, saved, and a JsonMessage with code 17 is posted
                    // instead of downloading.
                    if (size2 >= arrayList.size()) {
                        downloadTask.taskStatus = 3;
                        manager.saveTasks();
                        EventBus b = EventBus.getDefault();
                        b.post(new JsonMessage(17));
                    } else {
                        // Otherwise the segment at index size2 comes next: with 3 recorded of 10,
                        // index 3 is fetched. A URL that is not valid on its own is resolved
                        // against the task's URL.
                        String nextUrl = ((Segment) arrayList.get(size2)).url;
                        if (URLUtil.isValidUrl(nextUrl)) {
                            URLUtil.guessFileName(nextUrl, null, null);
                        } else {
                            nextUrl = UrlUtils.resolve(downloadTask.url, nextUrl);
                            URLUtil.guessFileName(nextUrl, null, null);
                        }
                        // The part file path joins the playlist file's path with the URL hash and
                        // the recorded count, e.g. hash_3; a leftover file there is deleted so the
                        // download starts empty.
                        filePath = m3u8File.getAbsolutePath();
                        filePath = UrlUtils.join(filePath, String.format("%s_%d", new Object[]{urlMd5, Integer.valueOf(size)}));
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        Logger3.logMessage("m3u8", "downloading: " + nextUrl);
                        // The returned handle is kept in fragmentManager, and M3u8DownloadTask
                        // receives the download's callbacks.
                        downloadTask.fragmentManager = manager.downloader.download(nextUrl, filePath, null, true, true, m3u8DownloadTask);
                    }
                }
                notifyDataSetChanged();
            } else if (playlist.state == 1) {
                // Each variant becomes a dialog row labelled by its quality, or by a fixed prefix
                // and its URL in parentheses when quality is empty; with no variants no dialog
                // appears.
                ArrayList arrayList = new ArrayList();
                arrayList.clear();
                arrayList.addAll(playlist.variants);
                if (arrayList.size() > 0) {
                    String[] strArr = new String[arrayList.size()];
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (TextUtils.isEmpty(((Variant) arrayList.get(j)).quality)) {
                            strArr[j] = StringBuilders.concat(new StringBuilder("\u672a\u547d\u540d（"), ((Variant) arrayList.get(j)).url, "）");
                        } else {
                            strArr[j] = ((Variant) arrayList.get(j)).quality;
                        }
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.context, R.style.HsRadioSelectDialog);
                    // StreamSelectListener gets the same list, so a chosen row index maps to the
                    // same variant.
                    builder.setTitle("请选择流文件").setItems(strArr, new StreamSelectListener(this, arrayList, downloadTask)).show();
                }
            }
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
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
    public final View getView(int i, View view, ViewGroup viewGroup) {
        DownloadViewHolder downloadViewHolder;
        // A new row inflates the layout once and caches its child views in a DownloadViewHolder
        // tag; recycled rows reuse that tag.
        if (view == null) {
            view = View.inflate(this.context, R.layout.adapter_downloadfile, null);
            downloadViewHolder = new DownloadViewHolder(this.context);
            ProgressViews progressViews = new ProgressViews();
            downloadViewHolder.progress = progressViews;
            downloadViewHolder.content = (TextView) view.findViewById(R.id.tv_content);
            progressViews.bar = (ProgressBar) view.findViewById(R.id.pb_download);
            progressViews.text = (TextView) view.findViewById(R.id.tv_download);
            downloadViewHolder.fileSize = (TextView) view.findViewById(R.id.tv_filesize);
            TextView downloadSize = (TextView) view.findViewById(R.id.tv_download);
            downloadViewHolder.startButton = (Button) view.findViewById(R.id.bt_start);
            downloadViewHolder.pauseButton = (Button) view.findViewById(R.id.bt_pause);
            downloadViewHolder.openButton = (Button) view.findViewById(R.id.bt_open);
            downloadViewHolder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            downloadViewHolder.infoView = (TextView) view.findViewById(R.id.tv_info);
            downloadViewHolder.referTitleView = (TextView) view.findViewById(R.id.tv_refer_title);
            view.setTag(downloadViewHolder);
        } else {
            downloadViewHolder = (DownloadViewHolder) view.getTag();
        }
        DownloadTask task = (DownloadTask) this.items.get(i);
        TextView texts2 = downloadViewHolder.content;
        ProgressViews progressViews = downloadViewHolder.progress;
        String fileName = task.fileName;
        PlaylistParser playlist = task.pendingQueue;
        texts2.setText(fileName);
        long downloadedSize = task.downloadedSize;
        long fileSize = task.fileSize;
        // Byte progress is downloadedSize*100/fileSize in long arithmetic, e.g. 512 of 2048 bytes
        // gives 25; a fileSize of 0 leaves the bar unchanged rather than dividing by zero.
        progressViews.text.setText(CacheDirectory.formatSize(downloadedSize) + "/" + CacheDirectory.formatSize(fileSize));
        if (fileSize != 0) {
            progressViews.bar.setProgress((int) ((downloadedSize * 100) / fileSize));
        }
        downloadViewHolder.fileSize.setText(CacheDirectory.formatSize(task.fileSize));
        if (TextUtils.isEmpty(task.referTitle)) {
            downloadViewHolder.referTitleView.setVisibility(View.GONE);
        } else {
            downloadViewHolder.referTitleView.setVisibility(View.VISIBLE);
            downloadViewHolder.referTitleView.setText(task.referTitle);
        }
        // Type 3 rows show a loading text with all buttons invisible and the row not clickable,
        // and return before any listener is set.
        if (task.taskType == 3) {
            downloadViewHolder.startButton.setVisibility(View.INVISIBLE);
            downloadViewHolder.pauseButton.setVisibility(View.INVISIBLE);
            downloadViewHolder.openButton.setVisibility(View.INVISIBLE);
            downloadViewHolder.iconView.setImageResource(R.drawable.icon_file_sys);
            downloadViewHolder.infoView.setText("正在加载...");
            view.setClickable(false);
            return view;
        }
        // Defaults of pause icon and hidden open button, which the status branches below override.
        downloadViewHolder.iconView.setImageResource(R.drawable.icon_pause);
        downloadViewHolder.openButton.setVisibility(View.GONE);
        if (task.taskStatus == 3) {
            downloadViewHolder.openButton.setVisibility(View.VISIBLE);
            downloadViewHolder.startButton.setVisibility(View.GONE);
            downloadViewHolder.pauseButton.setVisibility(View.GONE);
            downloadViewHolder.infoView.setText("");
            downloadViewHolder.iconView.setImageResource(R.drawable.icon_done);
        } else if (task.taskStatus == 4) {
            downloadViewHolder.startButton.setVisibility(View.GONE);
            downloadViewHolder.pauseButton.setVisibility(View.VISIBLE);
            downloadViewHolder.iconView.setImageResource(R.drawable.icon_download);
            downloadViewHolder.infoView.setText(CacheDirectory.formatSize(task.index).concat("/s"));
        } else if (task.taskStatus == 1) {
            downloadViewHolder.startButton.setVisibility(View.INVISIBLE);
            downloadViewHolder.pauseButton.setVisibility(View.INVISIBLE);
            downloadViewHolder.iconView.setImageResource(R.drawable.icon_download);
            downloadViewHolder.infoView.setText("正在连接...");
        } else if (task.taskStatus == 2) {
            downloadViewHolder.startButton.setVisibility(View.VISIBLE);
            downloadViewHolder.pauseButton.setVisibility(View.GONE);
            downloadViewHolder.iconView.setImageResource(R.drawable.icon_pause);
            downloadViewHolder.infoView.setText("已暂停");
        } else if (task.taskStatus == 5) {
            downloadViewHolder.startButton.setVisibility(View.VISIBLE);
            downloadViewHolder.pauseButton.setVisibility(View.GONE);
            downloadViewHolder.infoView.setText("下载错误");
            downloadViewHolder.iconView.setImageResource(R.drawable.icon_pause);
        }
        if (task.taskType == 2) {
            // In state 3 or 4 the playlist is parsed again from the task path during binding, so
            // its state and segments may change before they are read below.
            if (playlist.state == 3 || playlist.state == 4) {
                String mediaFilePath = task.path;
                playlist.parse(mediaFilePath);
            }
            int downloadStatus = task.waitQueue.segments.size();
            int segmentsSize = playlist.segments.size();
            if (playlist.state == 2) {
                // The first number is the waitQueue count and the second the source count; 4 of 16
                // sets the bar to 25, and a total of 0 leaves it unchanged.
                progressViews.text.setText(String.format("%d（共%d段）", new Object[]{downloadStatus, segmentsSize}));
                if (((long) segmentsSize) != 0) {
                    progressViews.bar.setProgress((int) ((((long) downloadStatus) * 100) / ((long) segmentsSize)));
                }
            }
            // For status 3 the open button offers downloading for a variant list or unfinished
            // segments, playing once all segments are recorded, and is hidden in other states.
            if (task.taskStatus == 3) {
                downloadViewHolder.openButton.setVisibility(View.VISIBLE);
                downloadViewHolder.startButton.setVisibility(View.GONE);
                if (playlist.state == 1) {
                    downloadViewHolder.openButton.setText("下载M3U8视频");
                } else if (playlist.state == 2) {
                    if (downloadStatus >= segmentsSize) {
                        downloadViewHolder.openButton.setText("播放M3U8视频");
                    } else {
                        downloadViewHolder.openButton.setText("下载M3U8视频");
                    }
                } else {
                    downloadViewHolder.openButton.setVisibility(View.GONE);
                }
            } else if (task.taskStatus == 4) {
                downloadViewHolder.openButton.setVisibility(View.GONE);
                downloadViewHolder.pauseButton.setVisibility(View.VISIBLE);
            } else {
                downloadViewHolder.openButton.setVisibility(View.VISIBLE);
                downloadViewHolder.startButton.setVisibility(View.GONE);
                downloadViewHolder.openButton.setText("下载M3U8视频");
            }
        } else if (task.taskType == 1) {
            downloadViewHolder.openButton.setText("打开");
        }
        // Listeners are made anew on each bind so a recycled row acts on its current task; codes
        // 0, 1, 2 and 3 go to start, pause, open and the row itself.
        downloadViewHolder.startButton.setOnClickListener(new DownloadActionListener(this, task, 0));
        downloadViewHolder.pauseButton.setOnClickListener(new DownloadActionListener(this, task, 1));
        downloadViewHolder.openButton.setOnClickListener(new DownloadActionListener(this, task, 2));
        view.setClickable(true);
        view.setOnClickListener(new DownloadActionListener(this, task, 3));
        return view;
    }
}
