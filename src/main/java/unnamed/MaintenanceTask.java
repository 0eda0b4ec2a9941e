/*
 * Runs one of several background jobs, chosen by the integer state fixed at construction. States 0
 * to 4 and 6 return at once. State 5 prepares and rotates a CSV log file under the app's files
 * directory and publishes it through LogFileStore's static fields. Any other state, such as the 7
 * set by the TaskOptions constructor, reads the process's memory importance and may kill the
 * process. The three static instances are ready-made tasks for states 0, 1 and 6, and each of them
 * does nothing when run.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public final class MaintenanceTask implements Runnable {
    public final int state;
    public static final MaintenanceTask STATE_ZERO = new MaintenanceTask(0);
    public static final MaintenanceTask STATE_ONE = new MaintenanceTask(1);
    public static final MaintenanceTask STATE_SIX = new MaintenanceTask(6);

    public MaintenanceTask(final int state) {
        this.state = state;
    }

    /**
     * options is not read; state 7 sends run to the memory-check branch.
     */
    public MaintenanceTask(final TaskOptions options) {
        this.state = 7;
    }

    /**
     * Both arguments are ignored; state 3 makes run a no-op.
     */
    public MaintenanceTask(final TaskOwner owner, final int index) {
        this.state = 3;
    }

    private void idleStepA() {
    }

    private void idleStepB() {
    }

    private void idleStepC() {
    }

    private void idleStepD() {
    }

    private void idleStepE() {
    }

    private void idleStepF() {
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0: case 1: case 2: case 3: case 4: {
                break;
            }
            case 5: {
                LogFileStore.instance.getClass();
                File logFile = null;
                boolean flag = false;
                File logDir;
                try {
                    Environment.getExternalStorageState().equals("mounted");
                    final File dataDir = Environment.getDataDirectory();
                    long availableKb = 0L;
                    try {
                        final StatFs statFs = new StatFs(dataDir.getPath());
                        final long blockSize = statFs.getBlockSize();
                        // Free space in KiB is block size times available blocks divided by 1024;
                        // a StatFs failure leaves it at 0.
                        availableKb = statFs.getAvailableBlocksLong() * blockSize / 1024L;
                    }
                    catch (Exception ex) {}
                    String.valueOf(availableKb);
                    int level = LogSettings.level;
                    // Both sides are in KiB, and the file is set up only when free space exceeds
                    // the size limit.
                    final boolean enoughSpace = availableKb > LogFileStore.maxLogSize / 1024L;
                    logDir = new File(LogFileStore.context.getFilesDir().getPath() + File.separator + "OSSLog");
                    flag = enoughSpace;
                }
                catch (Exception ex2) {
                    // Any failure here leaves flag false, so no file is created and
                    // LogFileStore.logFile becomes null.
                    logDir = null;
                }
                if (flag) {
                    if (!logDir.exists()) {
                        logDir.mkdirs();
                    }
                    logFile = new File(logDir.getPath() + "/logs.csv");
                    if (!logFile.exists()) {
                        try {
                            logFile.createNewFile();
                        }
                        catch (Exception ex3) {
                            ex3.toString();
                            final int level = LogSettings.level;
                        }
                    }
                }
                // Stored even when null, so a failed setup replaces any earlier file reference.
                LogFileStore.logFile = logFile;
                if (logFile != null) {
                    logFile.getPath();
                    final int level = LogSettings.level;
                    final File current = LogFileStore.logFile;
                    final long length = current != null && current.exists() ? current.length() : 0L;
                    // Start a fresh log file once the current one grows past the limit.
                    if (LogFileStore.maxLogSize < length) {
                        LogFileStore.instance.getClass();
                        if (!LogFileStore.logFile.getParentFile().exists()) {
                            LogFileStore.logFile.getParentFile().mkdir();
                        }
                        // This path is the same as the current file's, so deleting and re-creating
                        // it empties the log.
                        final File file2 = new File(LogFileStore.logFile.getParent() + "/logs.csv");
                        if (file2.exists()) {
                            file2.delete();
                        }
                        try {
                            file2.createNewFile();
                        }
                        catch (Exception ex4) {
                            ex4.toString();
                            final int resetLevel = LogSettings.level;
                        }
                    }
                }
                return;
            }
            case 6: {
                return;
            }
            default: {
                final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                boolean shouldKill = false;
                boolean retrieved = true;
                try {
                    // Fills the info with this process's importance; a RuntimeException leaves
                    // shouldKill false.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                }
                catch (RuntimeException ex5) {
                    Log.w("PhenotypeProcessReaper", "Failed to retrieve memory state, not killing process.", ex5);
                    retrieved = false;
                }
                if (retrieved) {
                    final int importance = runningAppProcessInfo.importance;
                    final int digits = String.valueOf(importance).length();
                    Log.i("PhenotypeProcessReaper", new StringBuilder(digits + 17).append("Memory state is: ").append(importance).toString());
                    // Only a process that is no longer in the foreground gets restarted.
                    shouldKill = runningAppProcessInfo.importance >= 400;
                }
                // True only when the state was read and importance is 400 or more, which covers
                // the platform's background and cached levels.
                if (new Boolean(shouldKill).booleanValue()) {
                    Log.i("PhenotypeProcessReaper", "Killing process to refresh experiment configuration");
                    // Kills the process by its own pid; System.exit runs only if the kill has not
                    // already ended the process.
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
                return;
            }
        }
    }
}
