/*
 * At start, init builds a DownloadTaskManager with its downloader and XML parser. It then loads
 * each Task element of download.xml into the manager's map, keyed by url, and publishes the
 * manager in a static field.
 */
package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

/** App-wide objects made once at start: the download task manager with its tasks from download.xml. */
public final class AppGlobals {
    public static DownloadTaskManager downloadTaskManager;

    public static void init() {
        DownloadTaskManager manager = new DownloadTaskManager();
        manager.downloader = new Downloader();
        try {
            manager.documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            File file = CacheDirectory.getDataFile("download.xml");
            // A missing file means no saved tasks, not an error.
            if (file.exists()) {
                NodeList list = manager.documentBuilder.parse(file).getElementsByTagName("Task");
                for (int i = 0; i < list.getLength(); i++) {
                    DownloadTask task = new DownloadTask();
                    task.load((Element) list.item(i));
                    // Keyed by url, so a later Task with the same url replaces an earlier one.
                    manager.tasks.put(task.url, task);
                }
            }
        } catch (Exception e) {
            // Any failure, in parsing or otherwise, is only logged; tasks loaded before it stay in
            // the map.
            Logger3.d(e.getLocalizedMessage());
        }
        // The manager is published even after a failure, so readers get one with a downloader,
        // possibly with no tasks.
        downloadTaskManager = manager;
    }
}
