/*
 * Throws a checked InvalidKeySpecException without declaring it, with the given text followed by
 * the spec as its message.
 */
package unnamed;

import java.security.spec.InvalidKeySpecException;

/** Refuses a key specification a key factory does not support, with InvalidKeySpecException. */
public final class FailureReporter {
    private FailureReporter() {
    }

    public static void reportUnsupported(Object spec, String message) {
        throw ExceptionHelper.<RuntimeException>sneaky(new InvalidKeySpecException(message + spec));
    }
}
