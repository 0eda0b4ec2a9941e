/*
 * Downloads a file over HTTP, unpacks ZIP or 7z archives and copies bundled assets into app
 * storage, behind one lazily created shared instance. downloadFile streams the response body to
 * disk and reports progress from 0 to 90 percent through mainHandler. unzip reports from a
 * caller-given base percent up to 99, so the two phases can share one progress bar. Both loops
 * poll the shared volatile cancelled flag between chunks and stop early when it is set. Progress
 * and status updates are always posted to the main looper as ProgressUpdateTask objects, never
 * delivered on the worker thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class DownloadManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile DownloadManager instance;

    public final Context context;
    public final ExecutorService executor;
    public final Handler mainHandler;
    public final ChatHttpClient client;

    /**
     * Polled between read chunks by downloadFile and between entries and chunks by unzip; once
     * true, those loops stop and return their cancel result.
     */
    public volatile boolean cancelled = false;
    /**
     * Holds the request that downloadFile is running; it is set before execute and reset to null
     * in that method's finally block.
     */
    public volatile HttpCall currentCall;

    public final HashMap<String, WrapperDispatcher> pendingCallbacks = new HashMap<>();
    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Keeps the application context, so the long-lived singleton does not keep a shorter-lived
     * Activity context alive.
     */
    public DownloadManager(Context ctx) {
        this.context = ctx.getApplicationContext();
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        ChatHttpClient.HttpClientBuilder builder = new ChatHttpClient.HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Timeouts are given in seconds and stored in milliseconds: 15 s to connect, 30 s to read
        // and 15 s to write.
        builder.connectTimeout = TimeoutUtil.toMillis(15L, unit);
        builder.readTimeout = TimeoutUtil.toMillis(30L, unit);
        builder.writeTimeout = TimeoutUtil.toMillis(15L, unit);
        builder.followRedirects = true;
        this.client = new ChatHttpClient(builder);
    }

    public AtomicReference<Object> lastResult = new AtomicReference<>();

    /**
     * Double-checked locking: the lock is only taken while instance is still null, and ctx matters
     * only on the first call, because later calls return the existing instance.
     */
    public static DownloadManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(ctx);
                    AtomicReference<Object> result = instance.lastResult;
                }
            }
        }
        return instance;
    }


    /**
     * Copies one asset to destFile. Every failure is logged and the method simply returns, so
     * callers get no error signal and must check destFile themselves.
     */
    public final void copyAssetFile(File destFile, String strAssetFilePath) {
        Context context = this.context;
        if (context == null) {
            Logger4.tag("PCHAT_DB").warn("copyAssetFile: context is null");
            return;
        }

        if (strAssetFilePath == null || strAssetFilePath.isEmpty()) {
            Logger4.tag("PCHAT_DB").warn("copyAssetFile: strAssetFilePath is null or empty");
            return;
        }

        String relativePath = strAssetFilePath;
        String assetUriPrefix = "file:///android_asset/";

        // 1. 处理 file:///android_asset/ 前缀
        if (relativePath.startsWith(assetUriPrefix)) {
            relativePath = relativePath.substring(assetUriPrefix.length());
        }

        // 2. 统一处理路径开头的斜杠，确保传递给 AssetManager 的路径是相对的
        while (relativePath.startsWith("/")) {
            relativePath = relativePath.substring(1);
        }

        // 检查处理后的路径是否为空
        if (relativePath.isEmpty()) {
            Logger4.tag("PCHAT_DB")
                    .warn("copyAssetFile: relativePath is empty after stripping prefix, source: %s", strAssetFilePath);
            return;
        }

        // 创建目标文件的父目录（如果不存在）
        File parentDir = destFile.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            if (!parentDir.mkdirs()) {
                Logger4.tag("PCHAT_DB")
                        .warn("copyAssetFile: failed to create parent directory: %s", parentDir.getAbsolutePath());
                return;
            }
        }

        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = assetManager.open(relativePath);
            // The output is opened only after the asset opened successfully, so a missing asset
            // leaves an existing destFile untouched.
            outputStream = new FileOutputStream(destFile);

            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            Logger4.tag("PCHAT_DB")
                    .debug("copyAssetFile: successfully copied asset [%s] to [%s]", relativePath, destFile.getAbsolutePath());
        } catch (IOException e) {
            Logger4.tag("PCHAT_DB")
                    .warn("copyAssetFile: IOException during copy, asset: %s, target: %s, error: %s",
                            relativePath, destFile.getAbsolutePath(), e.getMessage());
            // 复制失败，删除不完整的目标文件
            if (destFile.exists()) {
                destFile.delete();
            }
        } finally {
            // Each stream is closed in its own try, so a failure while closing the input still
            // lets the output be closed.
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                Logger4.tag("PCHAT_DB").warn("copyAssetFile: failed to close InputStream: %s", e.getMessage());
            }
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                Logger4.tag("PCHAT_DB").warn("copyAssetFile: failed to close FileOutputStream: %s", e.getMessage());
            }
        }
    }


    /**
     * Runs the GET request synchronously on the calling thread and returns true only when the
     * response succeeded and the whole body was written to dest. On any failure or cancellation
     * the partial file is deleted, except when the final size check fails, which leaves the file
     * in place.
     */
    public final boolean downloadFile(String url, File dest, WrapperDispatcher callback) {
        RequestBuilder builder = new RequestBuilder();
        builder.url(url);
        builder.method("GET", null);
        ChatHttpRequest request = new ChatHttpRequest(builder);
        HttpCall call = currentCall = new HttpCall(client, request);
        try (HttpResponse response = call.execute()) {
            if (!response.successful) {
                Logger4.tag("PCHAT_DB").error("Server error: %d", response.code);
                return false;
            }
            ResponseBody body = response.body;
            // A successful response with no body counts as a failure, and nothing is written to
            // dest.
            if (body == null) return false;
            // The length can be zero or negative when the server sends none; in that case no
            // progress is posted and the size check at the end is skipped.
            long size = body.contentLength();
            Logger4.tag("PCHAT_DB").debug("File Size: %s", CacheDirectory.formatSize(size));

            try (InputStream is = body.source().inputStream();
                 BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(dest), 65536)) {
                byte[] buf = new byte[8192];
                int len;
                long done = 0;
                int lastPercent = -1;
                while ((len = is.read(buf)) != -1) {
                    if (cancelled) {
                        Logger4.tag("PCHAT_DB").debug("Download cancelled.");
                        if (dest.exists()) dest.delete();
                        return false;
                    }
                    os.write(buf, 0, len);
                    done += len;
                    if (size > 0) {
                        // Maps bytes to 0..90 percent, leaving the rest of the bar for unzipping;
                        // for example, 500 of 1000 bytes gives 500*90/1000 = 45. The product is
                        // computed in long, and a task is posted only when the integer percent
                        // changes.
                        int percent = (int) ((done * 90) / size);
                        if (percent != lastPercent) {
                            mainHandler.post(new ProgressUpdateTask(percent, 2, callback, ""));
                            lastPercent = percent;
                        }
                    }
                }
                os.flush();
            }
            // This runs after the inner try has closed and flushed the buffered stream, so
            // dest.length() counts every written byte.
            if (size > 0 && dest.length() != size) {
                Logger4.ROOT.error("Size mismatch, expect=%d, actual=%d", size, dest.length());
                return false;
            }
            return true;
        } catch (IOException e) {
            // An IOException that happens after cancellation is logged as a cancel rather than as
            // an error; the partial file is deleted in both cases.
            if (cancelled) {
                Logger4.tag("PCHAT_DB").debug("Download cancelled (IOException).");
            } else {
                Logger4.tag("PCHAT_DB").exception(e, "Download error");
            }
            if (dest.exists()) dest.delete();
            return false;
        } finally {
            currentCall = null;
        }
    }

    /**
     * Deletes each non-directory file under dir and recurses into subdirectories. It returns at
     * once if dir does not exist and skips a listing that comes back null.
     */
    public static void deleteRecursively(File dir) {
        if (!dir.exists()) return;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteRecursively(child);
                else child.delete();
            }
        }
    }

    public final void postStatus(WrapperDispatcher callback, String message, int percent) {
        mainHandler.post(new ProgressUpdateTask(percent, 2, callback, message));
    }

    /**
     * Unpacks srcFile into destDir after clearing the files under it. It returns 0 on success, 1
     * for an unrecognised format, 2 when cancelled, and -1 when the header cannot be read or
     * extraction throws, including on a path that escapes destDir.
     */
    public final int unzip(File srcFile, File destDir, WrapperDispatcher callback, int basePercent) {
        Logger4.tag("PCHAT_DB").debug("unzip: %s", srcFile.getAbsolutePath());
        deleteRecursively(destDir);

        // 自动识别文件类型的安全方法
        boolean isZip = false;
        boolean is7z = false;

        try (FileInputStream fis = new FileInputStream(srcFile)) {
            byte[] buffer = new byte[6];
            int bytesRead = fis.read(buffer);

            // A ZIP match needs only four signature bytes, but a 7z match needs all six, so a file
            // shorter than six bytes can never be detected as 7z.
            if (bytesRead >= 4) {
                // ZIP 文件魔数 (50 4B 03 04 - PK..)
                if (buffer[0] == 0x50 && buffer[1] == 0x4B && buffer[2] == 0x03 && buffer[3] == 0x04) {
                    isZip = true;
                }
                // 7Z 文件魔数 (37 7A BC AF 27 1C)
                else if (bytesRead == 6 &&
                        buffer[0] == 0x37 && buffer[1] == 0x7A && buffer[2] == (byte) 0xBC &&
                        buffer[3] == (byte) 0xAF && buffer[4] == 0x27 && buffer[5] == 0x1C) {
                    is7z = true;
                }
            }
        } catch (Exception e) {
            Logger4.ROOT.exception(e, "Failed to read file header for sniffing");
            return -1;
        }

        // 如果都不是，直接返回错误
        if (!isZip && !is7z) {
            Logger4.ROOT.error("Unsupported archive format");
            return 1;
        }

        try {
            // 预读取文件条目总数用于进度计算
            int totalFiles = -1;
            // Counting entries first lets progress be linear. If the count throws, totalFiles
            // stays -1 and the asymptotic fallback below is used instead.
            try {
                if (isZip) {
                    try (ZipFile zipFile = new ZipFile(srcFile)) {
                        totalFiles = zipFile.size();
                    }
                } else {
                    try (SevenZFile sevenZFile = new SevenZFile(srcFile)) {
                        ArrayList<SevenZArchiveEntry> entries = new ArrayList<>(); sevenZFile.getEntries().forEach(entries::add);
                        int count = 0;
                        for (SevenZArchiveEntry entry : entries) {
                            count++;
                        }
                        totalFiles = count;
                    }
                }
            } catch (Exception e) {
                Logger4.ROOT.exception(e, "Failed to read entry count");
            }

            // 实际解压操作 - 使用独立的try-with-resources块
            String canonicalDestPath = destDir.getCanonicalPath();
            final byte[] buffer = new byte[8192];
            // Progress runs from basePercent up to 99. 100 is never reported from here, so
            // completion must be signalled elsewhere.
            int progressRange = 99 - basePercent;
            int lastPercent = basePercent;
            int processedFiles = 0;

            if (isZip) {
                // 使用 ZipInputStream 直接处理流式解压
                try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(srcFile)))) {
                    ZipEntry zipEntry;
                    while ((zipEntry = zis.getNextEntry()) != null) {
                        if (cancelled) {
                            Logger4.tag("PCHAT_DB").debug("Unzip cancelled.");
                            return 2;
                        }

                        // The entry name is resolved against destDir and then canonicalised, so
                        // ".." segments and symlinks are resolved before the containment check.
                        File destFile = new File(destDir, zipEntry.getName());
                        String canonicalDestFilePath = destFile.getCanonicalPath();

                        // Zip Slip 安全检查
                        if (!canonicalDestFilePath.equals(canonicalDestPath)
                                && !canonicalDestFilePath.startsWith(canonicalDestPath + File.separator)) {
                            throw new SecurityException("Zip Slip detected: " + zipEntry.getName());
                        }

                        if (zipEntry.isDirectory()) {
                            if (!destFile.isDirectory() && !destFile.mkdirs()) {
                                throw new IOException("mkdir fail: " + destFile);
                            }
                        } else {
                            // 确保父目录存在
                            File parentDir = destFile.getParentFile();
                            if (parentDir != null && !parentDir.isDirectory() && !parentDir.mkdirs()) {
                                throw new IOException("mkdirs fail: " + parentDir);
                            }

                            // 写入文件
                            try (FileOutputStream out = new FileOutputStream(destFile)) {
                                int count;
                                // ZipInputStream.read returns -1 at the end of the current entry,
                                // so this loop copies exactly one entry. Cancelling mid-file
                                // returns 2 and leaves that file partly written.
                                while ((count = zis.read(buffer)) != -1) {
                                    if (cancelled) return 2;
                                    out.write(buffer, 0, count);
                                }
                            }

                            // 更新进度
                            processedFiles++;
                            int percent;
                            if (totalFiles > 0) {
                                // Linear case: with basePercent 90, 20 entries and 5 done, the
                                // range is 9, so 90 + 5*9/20 = 90 + 2 = 92. The cast to long keeps
                                // the product from overflowing.
                                percent = Math.min(99, basePercent + (int) ((long) processedFiles * progressRange / totalFiles));
                            } else {
                                // With no known total, the factor 1 - 1/(1 + 0.1n) approaches 1
                                // but never reaches it; at n = 10 it is 0.5, so with basePercent
                                // 90 the bar shows 90 + 4 = 94.
                                double progressFactor = 1.0 - 1.0 / (1.0 + processedFiles * 0.1);
                                percent = Math.min(99, basePercent + (int) (progressRange * progressFactor));
                            }
                            if (percent != lastPercent) {
                                postStatus(callback, "正在解压", percent);
                                lastPercent = percent;
                            }
                        }
                    }
                }
            } else {
                // 使用 SevenZFile 处理 7z 文件
                try (SevenZFile sevenZFile = new SevenZFile(srcFile)) {
                    SevenZArchiveEntry entry;

                    // SevenZFile hands out entries in sequence, and its read() returns only the
                    // bytes of the entry last returned, so this mirrors the ZIP stream loop.
                    while ((entry = sevenZFile.getNextEntry()) != null) {
                        if (cancelled) {
                            Logger4.tag("PCHAT_DB").debug("Unzip cancelled.");
                            return 2;
                        }

                        File destFile = new File(destDir, entry.getName());
                        String canonicalDestFilePath = destFile.getCanonicalPath();

                        // Zip Slip 安全检查
                        if (!canonicalDestFilePath.equals(canonicalDestPath)
                                && !canonicalDestFilePath.startsWith(canonicalDestPath + File.separator)) {
                            throw new SecurityException("Zip Slip detected: " + entry.getName());
                        }

                        if (entry.isDirectory()) {
                            if (!destFile.isDirectory() && !destFile.mkdirs()) {
                                throw new IOException("mkdir fail: " + destFile);
                            }
                        } else {
                            // 确保父目录存在
                            File parentDir = destFile.getParentFile();
                            if (parentDir != null && !parentDir.isDirectory() && !parentDir.mkdirs()) {
                                throw new IOException("mkdirs fail: " + parentDir);
                            }

                            // 写入文件
                            try (FileOutputStream out = new FileOutputStream(destFile)) {
                                int count;
                                while ((count = sevenZFile.read(buffer)) != -1) {
                                    if (cancelled) return 2;
                                    out.write(buffer, 0, count);
                                }
                            }

                            // 更新进度
                            processedFiles++;
                            int percent;
                            if (totalFiles > 0) {
                                percent = Math.min(99, basePercent + (int) ((long) processedFiles * progressRange / totalFiles));
                            } else {
                                double progressFactor = 1.0 - 1.0 / (1.0 + processedFiles * 0.1);
                                percent = Math.min(99, basePercent + (int) (progressRange * progressFactor));
                            }
                            if (percent != lastPercent) {
                                postStatus(callback, "正在解压", percent);
                                lastPercent = percent;
                            }
                        }
                    }
                }
                Logger4.tag("PCHAT_DB").debug("完成解压7zip文件数：%d", processedFiles);
            }
        } catch (Exception e) {
            Logger4.ROOT.exception(e, "Unzip error");
            return -1;
        }
        return 0;
    }


    @androidx.annotation.NonNull
    public final File getDownloadFile(String filename) {
        File downloadDir = new File(context.getFilesDir(), "download");

        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        String cleaned = filename.startsWith("/") ? filename.substring(1) : filename;
        File downloadFile = new File(downloadDir, cleaned);
        File parent = downloadFile.getParentFile();

        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        return downloadFile;
    }

    @androidx.annotation.NonNull
    public final File getImagesCacheDir() {
        File file = new File(context.getCacheDir(), "images_cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
