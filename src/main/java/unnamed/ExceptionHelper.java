package unnamed;

import java.security.spec.InvalidKeySpecException;

/** Turns a failure to decode a key into the InvalidKeySpecException a key factory throws. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    public static void rethrow(Exception error) {
        throw ExceptionHelper.<RuntimeException>sneaky(new InvalidKeySpecException(error.toString()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> T sneaky(Throwable error) throws T {
        throw (T) error;
    }
}
