package unnamed;

/** Counts words whose errors could not be located (logged). */
public final class ChecksumFailure {
    public static int count;

    public static void report() {
        count++;
        android.util.Log.w("ReedSolomon", "checksum failure");
    }
}
