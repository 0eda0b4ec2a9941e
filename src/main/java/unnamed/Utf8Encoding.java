/*
 * Counts UTF-8 bytes straight from the UTF-16 chars without encoding them, rejecting unpaired
 * surrogates.
 */
package unnamed;

/**
 * UTF-8 sizes of strings.
 */
public final class Utf8Encoding {
    /** The number of UTF-8 bytes text encodes to; an unpaired surrogate throws IllFormedException. */
    public static int encodedLength(String text) {
        int length = text.length();
        // A long, because up to Integer.MAX_VALUE chars at three bytes each can overflow int
        // before the final check.
        long bytes = 0;
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                bytes += 1;
            } else if (c < 0x800) {
                bytes += 2;
            } else if (!Character.isSurrogate(c)) {
                bytes += 3;
            } else if (Character.isHighSurrogate(c) && i + 1 < length && Character.isLowSurrogate(text.charAt(i + 1))) {
                // A valid pair is one four-byte code point, so i also skips the low half; "aé€"
                // plus one emoji counts 1+2+3+4 = 10.
                bytes += 4;
                i++;
            } else {
                // Any other surrogate lands here, with i as its index.
                throw new IllFormedException(i, length);
            }
        }
        if (bytes > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + bytes);
        }
        return (int) bytes;
    }
}
