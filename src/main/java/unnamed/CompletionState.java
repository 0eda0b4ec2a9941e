/*
 * Holds a throwable together with a volatile handled flag stored as 1 or 0. The static block looks
 * up that field's offset through UnsafeAccess.UNSAFE, so the flag can be reached directly at that
 * offset.
 */
package unnamed;

public class CompletionState {
    public final Throwable exception;
    private volatile int _handled$volatile;

    public static final long handledOffset;

    static {
        try {
            handledOffset = UnsafeAccess.UNSAFE
                    .objectFieldOffset(CompletionState.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable e) {
            // A failed lookup is rethrown unchanged, which makes class initialization fail.
            throw rethrowUnchecked(e);
        }
    }

    public CompletionState(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled$volatile = handled ? 1 : 0;
    }

    public final String toString() {
        return this.getClass().getSimpleName() + '[' + this.exception + ']';
    }

    // Rethrows any throwable as-is without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
