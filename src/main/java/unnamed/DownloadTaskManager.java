/*
 * Keeps download tasks in a map keyed by URL, starts each new download through the Downloader, and
 * rewrites the whole map to an XML data file after every add or delete. addTask builds a
 * DownloadTask, picks its file name and path in the download directory, starts the download and
 * stores the returned handle. deleteTask drops the entry and its file. Both end in saveTasks,
 * which builds a fresh document each time, so documentBuilder must be set before either is called.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.p2p.main.HSApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DownloadTaskManager extends BaseManager {
    public Document document;
    public DocumentBuilder documentBuilder;
    public Downloader downloader;
    /**
     * Raw map from URL string to DownloadTask; the URL is the task's only identity, so addTask
     * rejects a repeated URL and deleteTask removes by it.
     */
    public final HashMap tasks = new HashMap();

    /**
     * Removes the task, deletes its file, persists the shorter list, then posts a JsonMessage on
     * the default EventBus.
     */
    public final void deleteTask(final DownloadTask task) {
        this.tasks.remove(task.url);
        (new File(task.path)).delete();
        this.saveTasks();
        EventBus.getDefault().post(new JsonMessage(17));
    }

    public final void addTask(final String url, String guessFileName, final String label, final String referer, final String s, final int taskType) {
        final HashMap tasks = this.tasks;
        // A duplicate URL shows a message and returns before any task, file or download is
        // created.
        if (tasks.containsKey(url)) {
            this.app.showMessage("\u8be5\u4efb\u52a1\u5df2\u5b58\u5728");
            return;
        }
        final DownloadTask task = new DownloadTask();
        task.url = url;
        task.taskType = taskType;
        task.referTitle = s;
        String empty = label;
        if (TextUtils.isEmpty(label)) {
            empty = "";
        }
        task.label = empty;
        task.referer = referer;
        // With no name given, it is guessed from the URL alone, with no content disposition or
        // MIME type.
        if (TextUtils.isEmpty(guessFileName)) {
            guessFileName = URLUtil.guessFileName(url, null, null);
        }
        task.fileName = guessFileName;
        final File downloadDir = StorageDirs.getDownloadDir();
        task.path = new File(downloadDir.getAbsolutePath(), task.fileName).getAbsolutePath();
        // While a file exists at the path, the name is rebuilt from the parts returned by
        // splitFileName, joined by a dot only when the second part is non-empty, and the path is
        // recomputed.
        while (new File(task.path).exists()) {
            this.app.showMessage("\u5b58\u5728\u540c\u540d\u6587\u4ef6\uff0c\u5df2\u81ea\u52a8\u91cd\u547d\u540d");
            final String[] nameParts = CacheDirectory.splitFileName(task.fileName);
            final StringBuilder sb = new StringBuilder();
            sb.append(nameParts[0]);
            sb.append("");
            task.fileName = sb.toString();
            if (!TextUtils.isEmpty(nameParts[1])) {
                task.fileName = task.fileName + ".";
                task.fileName += nameParts[1];
            }
            task.path = new File(downloadDir.getAbsolutePath(), task.fileName).getAbsolutePath();
        }
        task.taskStatus = 1;
        // A non-empty referer is sent as a Referer request header; otherwise the download starts
        // with no extra headers.
        if (TextUtils.isEmpty(referer)) {
            task.fragmentManager = this.downloader.download(url, task.path, null, true, true, task.helper);
        }
        else {
            final RequestHeaders requestHeaders = new RequestHeaders();
            ArrayList headerList;
            if ((headerList = requestHeaders.headers) == null) {
                headerList = new ArrayList();
                requestHeaders.headers = headerList;
            }
            headerList.add(new HeaderEntry("Referer", referer));
            task.fragmentManager = this.downloader.download(url, task.path, requestHeaders, true, true, task.helper);
        }
        tasks.put(url, task);
        this.saveTasks();
    }

    /**
     * Returns 0 on success and -1 after logging any exception; the write runs under a lock on the
     * application object, so two saveTasks calls cannot interleave.
     */
    public final int saveTasks() {
        try {
            final HSApplication app = this.app;
            synchronized (app) {
                final File file = CacheDirectory.getDataFile("download.xml");
                this.document = this.documentBuilder.newDocument();
                final Element element = this.document.createElement("main");
                element.setAttribute("", "1.0");
                element.setAttribute("buildcode", String.valueOf(this.app.appComponents.getBuildCode()));
                element.setAttribute("last_update", new TimestampRecord().formatStartTime());
                final Node taskList = this.document.createElement("TaskList");
                // Each task writes its own fields into a Task element; HashMap iteration order is
                // unspecified, so the order of tasks in the file is too.
                for (final DownloadTask downloadTask : (Collection<DownloadTask>) this.tasks.values()) {
                    final Element taskElement = this.document.createElement("Task");
                    downloadTask.save(taskElement);
                    taskList.appendChild(taskElement);
                }
                element.appendChild(taskList);
                this.document.appendChild(element);
                final DOMSource domSource = new DOMSource(this.document);
                // The old file goes only once the new list is built, so a failure keeps it.
                if (file.exists()) {
                    file.delete();
                }
                TransformerFactory.newInstance().newTransformer().transform(domSource, new StreamResult(file));
            }
        }
        catch (Exception ex) {
            Logger3.d(ex.getLocalizedMessage());
            ex.printStackTrace();
            return -1;
        }
        return 0;
    }
}
