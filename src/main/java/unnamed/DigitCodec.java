package unnamed;

public abstract class DigitCodec {

    public static final ByteSeq emptyText;

    static {
        // touches ByteSeq so its statics are initialised first
        ByteSeq defaultValue = ByteSeq.EMPTY;
        emptyText = ByteSeq.of("");
    }

    // scales the running delta down to a bias value
    public static int computeSlot(int value, int minimum, boolean isRtl) {
        int sizeNorm;
        if (isRtl) {
            sizeNorm = value / 700;
        } else {
            sizeNorm = value / 2;
        }
        int shifted = sizeNorm / minimum + sizeNorm;
        int extra = 0;
        while (shifted > 455) {
            shifted /= 35;
            extra += 36;
        }
        int scaled = shifted * 36;
        shifted += 38;
        return scaled / shifted + extra;
    }

    // maps 0..25 to 'a'..'z' and 26..35 to '0'..'9'
    public static int toDigitChar(int c) {
        if (c < 26) {
            return c + 97;
        }
        if (c >= 36) {
            throw new IllegalStateException("unexpected digit: " + c);
        }
        return c + 22;
    }
}
