/*
 * Throws exceptions without declaring them: sneaky's unchecked cast lets a checked exception leave
 * methods with no throws clause.
 */
package unnamed;

import java.security.spec.InvalidKeySpecException;

public final class ExceptionHelper {
    public static void throwUnsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    /** Turns a failure to decode a key into the InvalidKeySpecException a key factory throws. */
    public static void rethrow(Exception error) {
        // The new exception keeps only error.toString(), not the original error as its cause.
        throw ExceptionHelper.<RuntimeException>sneaky(new InvalidKeySpecException(error.toString()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneaky(Throwable error) throws T {
        throw (T) error;
    }
}
