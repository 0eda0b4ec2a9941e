/*
 * Guards a file named installation.lock in the app's files directory with an exclusive FileChannel
 * lock, so separate processes take turns. acquire blocks until the lock is free, and closeLock
 * must be called afterwards to release the lock and close the channel.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * A file lock that keeps other processes of the app out while the installation is read or written.
 */
public final class ProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    public ProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * The held lock, or null when the lock file can't be locked.
     */
    public static ProcessLock acquire(Context context) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "installation.lock"), "rw").getChannel();
            // channel.lock() blocks until no other process holds the lock; the channel stays open
            // for as long as the lock is held.
            return new ProcessLock(channel, channel.lock());
        } catch (IOException | Error e) {
            return null;
        }
    }

    public void closeLock() {
        try {
            // The lock is released before the channel closes; an IOException from either ends the
            // method without being reported.
            this.lock.release();
            this.channel.close();
        } catch (IOException ignored) {
        }
    }
}
