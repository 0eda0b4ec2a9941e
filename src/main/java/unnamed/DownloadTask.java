/*
 * Holds one download's source, target file, sizes, type, status and creation time, and moves them
 * to and from an XML element. load decodes the Base64 text attributes, maps the type and status
 * names to small integer codes and measures the bytes already on disk. save writes the same
 * attributes back from those codes. A task restored as started or downloading comes back paused,
 * and type code 2 is turned into 3 while a TaskThread is started for it. compareTo orders tasks by
 * creation time, newest first.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

import org.w3c.dom.Element;

public class DownloadTask extends BaseRepository implements Comparable, Cloneable {

    public ManagerHandle fragmentManager;

    public String path = "";
    public String url = "";
    public String referer = "";
    public String referTitle = "";

    public String fileName = "";
    public String label = "";
    /**
     * Both sizes start at -1 until load fills them; load takes downloadedSize from the file at
     * path rather than from the element.
     */
    public long fileSize = -1L;
    public long downloadedSize = -1L;
    public long completedBytes = 0L;
    public int index = -1;

    /**
     * Codes follow the name tables in load and save: status 1 starting, 2 pause, 3 done, 4
     * downloading, 5 error. A fresh task has type 5 and status 2.
     */
    public int taskType = 5;

    public TimestampRecord createTime = new TimestampRecord(0);
    public TimestampRecord extra = new TimestampRecord(0);

    public int taskStatus = 2;
    public final PlaylistParser pendingQueue = new PlaylistParser();
    public PlaylistParser waitQueue = new PlaylistParser();

    /**
     * The helper receives this task during field initialization, before any constructor body has
     * run.
     */
    public final TaskHelper helper = new TaskHelper(this);

    /**
     * The folder name is derived from url, so every task with the same url gets the same playlist
     * file under the download directory. Only the folder is created here, never the file, and a
     * failed mkdirs goes unnoticed.
     */
    public final File getPlaylistFile() {
        String folderName = PathNames.forUrl(this.url);
        File cacheFolderDir = new File(StorageDirs.getDownloadDir(), folderName);
        if (!cacheFolderDir.exists()) {
            cacheFolderDir.mkdirs();
        }
        return new File(cacheFolderDir, "psou_m3u8_playlist_7_3.m3u8");
    }

    public final void load(Element element) {
        // Text fields are Base64 in the element and are decoded with the platform default charset;
        // label alone is read as plain text.
        this.fileName = new String(Base64Decoder.decode(element.getAttribute("filename")));
        this.url = new String(Base64Decoder.decode(element.getAttribute("url")));
        this.referer = new String(Base64Decoder.decode(element.getAttribute("refer")));
        this.referTitle = new String(Base64Decoder.decode(element.getAttribute("refer_title")));
        this.label = element.getAttribute("");
        this.path = new String(Base64Decoder.decode(element.getAttribute("path")));
        // Long.valueOf throws NumberFormatException when filesize is missing or not a number, so
        // the element must carry it.
        this.fileSize = Long.valueOf(element.getAttribute("filesize"));
        // File.length gives 0 for a path that does not exist, so a download with no file yet reads
        // as 0 bytes done.
        this.downloadedSize = new File(this.path).length();

        String typeName = element.getAttribute("type");
        // An empty or absent type reads as normal, code 1; a name outside the table is reported
        // and gives code 0.
        if (TextUtils.isEmpty(typeName)) {
            typeName = "normal";
        }
        // The name loading is turned into the empty name before the table is checked, so it lands
        // on code 2.
        if (typeName.equals("loading")) {
            typeName = "";
        }
        int status = 5;
        int type;
        if (typeName != null) {
            if (typeName.equals("normal")) {
                type = 1;
            } else if (typeName.equals("")) {
                type = 2;
            } else if (typeName.equals("loading")) {
                type = 3;
            } else if (typeName.equals("error")) {
                type = 4;
            } else if (typeName.equals("unknown")) {
                type = 5;
            } else if (typeName.equals("other")) {
                type = 6;
            } else {
                ErrorReporter.reportMissingConstant("No enum constant com.p2p.download.PSOUDownloadMgr.enumTaskType.".concat(typeName));
                type = 0;
            }
        } else {
            ErrorReporter.reportNullName("Name is null");
            type = 0;
        }
        this.taskType = type;
        // Code 2 is never kept: the task is stored as code 3 and a TaskThread with argument 1 is
        // started at once, during load.
        if (type == 2) {
            Logger3.log("devtag", "TaskItem m3u8: " + this.fileName);
            this.taskType = 3;
            new TaskThread(this, 1).start();
        }

        // An empty status reads as pause; error keeps the initial value 5, and an unknown name is
        // reported and gives 0.
        String statusName = element.getAttribute("status");
        if (TextUtils.isEmpty(statusName)) {
            statusName = "pause";
        }
        if (statusName != null) {
            if (statusName.equals("starting")) {
                status = 1;
            } else if (statusName.equals("pause")) {
                status = 2;
            } else if (statusName.equals("done")) {
                status = 3;
            } else if (statusName.equals("downloading")) {
                status = 4;
            } else if (!statusName.equals("error")) {
                ErrorReporter.reportMissingConstant("No enum constant com.p2p.download.PSOUDownloadMgr.enumTaskStatus.".concat(statusName));
                status = 0;
            }
        } else {
            ErrorReporter.reportNullName("Name is null");
            status = 0;
        }
        this.taskStatus = status;
        // Tasks that were downloading or starting are restored as paused
        if (status == 4) {
            this.taskStatus = 2;
            status = 2;
        }
        if (status == 1) {
            this.taskStatus = 2;
        }
        // Without create_time the task keeps its current createTime, which for a new task is a
        // record built with 0.
        if (element.hasAttribute("create_time")) {
            TimestampRecord l = this.createTime = new TimestampRecord(0);
            l.setStartTime(element.getAttribute("create_time"));
        }
    }

    /**
     * Writes the attributes load reads. An empty referer or referTitle is written as an empty
     * string rather than encoded, and label is written unencoded.
     */
    public final void save(Element element) {
        element.setAttribute("filename", Base64Decoder.encode(this.fileName.getBytes()));
        element.setAttribute("url", Base64Decoder.encode(this.url.getBytes()));
        if (TextUtils.isEmpty(this.label)) {
            element.setAttribute("", "");
        } else {
            element.setAttribute("", this.label);
        }
        if (TextUtils.isEmpty(this.referer)) {
            element.setAttribute("refer", "");
        } else {
            element.setAttribute("refer", Base64Decoder.encode(this.referer.getBytes()));
        }
        if (TextUtils.isEmpty(this.referTitle)) {
            element.setAttribute("refer_title", "");
        } else {
            element.setAttribute("refer_title", Base64Decoder.encode(this.referTitle.getBytes()));
        }
        element.setAttribute("path", Base64Decoder.encode(this.path.getBytes()));
        element.setAttribute("filesize", String.valueOf(this.fileSize));
        String typeName = "";
        String statusName;
        // A status outside 1 to 5, such as the 0 that load gives an unknown name, makes throw null
        // raise a NullPointerException after the earlier attributes were already set.
        switch (this.taskStatus) {
            case 1:
                statusName = "starting";
                break;
            case 2:
                statusName = "pause";
                break;
            case 3:
                statusName = "done";
                break;
            case 4:
                statusName = "downloading";
                break;
            case 5:
                statusName = "error";
                break;
            default:
                throw null;
        }
        element.setAttribute("status", statusName);
        element.setAttribute("create_time", this.createTime.formatStartTime());
        // Every type code from 1 to 6 is written as an empty type attribute, which the next load
        // reads back as normal, code 1. Any other code throws a NullPointerException.
        switch (this.taskType) {
            case 1:
                typeName = "";
                break;
            case 2:
                typeName = "";
                break;
            case 3:
                typeName = "";
                break;
            case 4:
                break;
            case 5:
                typeName = "";
                break;
            case 6:
                typeName = "";
                break;
            default:
                throw null;
        }
        element.setAttribute("type", typeName);
    }

    @Override
    public final int compareTo(Object other) {
        // The cast throws ClassCastException for anything that is not a DownloadTask. Example: a
        // task created later than other returns -1 and sorts before it.
        DownloadTask other2 = (DownloadTask) other;
        if (this.createTime.startTime.after(other2.createTime.startTime)) {
            return -1;
        }
        // Newest first; tasks made at the same time are equal.
        return this.createTime.startTime.equals(other2.createTime.startTime) ? 0 : 1;
    }
}
