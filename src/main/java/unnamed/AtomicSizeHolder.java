package unnamed;

public class AtomicSizeHolder {
    private volatile int _size$volatile;
    // Memory offset of _size$volatile, for atomic access through Unsafe.
    public static final long sizeOffset;
    static {
        try {
            // The field name string must match the declared field exactly. Otherwise the lookup
            // fails, is rethrown unchecked, and class initialization fails.
            sizeOffset = UnsafeAccess.UNSAFE.objectFieldOffset(AtomicSizeHolder.class.getDeclaredField("_size$volatile"));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
