/*
 * Streams an HTTP response into a file on a new thread and reports every outcome through a
 * DownloadCallback. download returns a ManagerHandle at once, and the copy loop polls its
 * cancelled flag between reads. Data is appended only when the server answers 206.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file on its own thread and reports to a DownloadCallback. With resume, an
 * existing partial file is continued with a Range request (a finished one answers HTTP 416).
 */
public final class Downloader {

    public final ManagerHandle download(final String url, final String path, final RequestHeaders headers,
                                        final boolean resume, final boolean followRedirects, final DownloadCallback callback) {
        // fetch reads cancelled only inside the copy loop, so a cancel set before the response
        // arrives takes effect at the first read.
        final ManagerHandle handle = new ManagerHandle();
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, path, headers, resume, followRedirects, callback, handle);
            }
        }, "Downloader").start();
        return handle;
    }

    static void fetch(String url, String path, RequestHeaders headers, boolean resume, boolean followRedirects,
                      DownloadCallback callback, ManagerHandle handle) {
        File file = new File(path);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (headers != null && headers.headers != null) {
                for (Object item : headers.headers) {
                    HeaderEntry entry = (HeaderEntry) item;
                    connection.setRequestProperty(entry.name, entry.value);
                }
            }
            // Example: resume with a 4000-byte file sends Range bytes=4000-; without resume, or
            // with no file, no Range is sent and the file is rewritten from the start.
            long offset = resume && file.exists() ? file.length() : 0L;
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            callback.onStart();
            int code = connection.getResponseCode();
            // Only 200 and 206 succeed; a 416 for a finished file, or a redirect left unfollowed,
            // goes to onError and the file is not touched.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                HttpError error = new HttpError();
                error.statusCode = code;
                error.message = connection.getResponseMessage();
                callback.onError(error, "HTTP " + code + ": " + url);
                return;
            }
            // A server that ignores Range answers 200, so the file is overwritten and done
            // restarts at 0.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? offset : 0L;
            long length = connection.getContentLengthLong();
            // Example: offset 4000 and Content-Length 6000 on a 206 give total 10000; an unknown
            // length keeps total at -1.
            long total = length < 0 ? -1L : done + length;
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // The chunk just read is not written; the bytes already written stay in the
                    // file, so a later resume continues from them.
                    if (handle.cancelled) {
                        callback.onCancel();
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    callback.onProgress(total, done);
                }
            }
            callback.onComplete();
        } catch (IOException e) {
            // Timeouts, malformed URLs and disk errors are all IOExceptions and end here instead
            // of at onComplete.
            callback.onException(new DownloadException(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
