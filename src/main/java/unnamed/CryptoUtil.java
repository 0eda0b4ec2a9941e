/*
 * Offers two decode entry points and a shared SecureRandom.
 */
package unnamed;

import java.security.SecureRandom;

/**
 * Stand-in for the app's hidden-string / hidden-asset decoder. The app hides some of its own
 * strings and assets; this build does not decode them: every decode gives an empty result, so the
 * callers take their failure paths (an empty token prefix, a scene that fails to parse).
 */
public final class CryptoUtil {
    /**
     * One instance shared process-wide.
     */
    public static final SecureRandom secureRandom = new SecureRandom();

    public static String decode(int[][] data, int key) {
        // Ignores both data and key and always returns an empty string.
        return "";
    }

    public static String decode(String data) {
        // Returns an empty string whatever the input.
        return "";
    }
}
