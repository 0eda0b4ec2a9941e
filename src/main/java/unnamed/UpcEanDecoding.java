/*
 * Matches one digit's four bar-and-space runs against UPC/EAN width patterns. decodeDigit first
 * fills counters from the row via recordPattern, then scores each candidate with
 * patternMatchVariance. It returns the index with the lowest score under the average limit.
 * counters must be as long as each pattern, since the scorer indexes both with the same i.
 */
package unnamed;

/** Decoding of one UPC/EAN digit from the bar widths at a row offset. */
public final class UpcEanDecoding {
    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;
    private static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};

    /** L patterns for 0-9, then their mirrored G patterns for 10-19. */
    public static final int[][] digitPatterns = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, digitPatterns, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] l = L_PATTERNS[i - 10];
            int[] g = new int[l.length];
            // Reverses each L pattern: digit 0's {3, 2, 1, 1} becomes {1, 1, 2, 3} at index 10.
            for (int j = 0; j < l.length; j++) g[j] = l[l.length - j - 1];
            digitPatterns[i] = g;
        }
    }

    /** Index of the best matching pattern; counters get the run widths read. */
    public static int decodeDigit(BitRow row, int[] counters, int rowOffset, int[][] patterns) throws BarcodeNotFoundException {
        recordPattern(row, rowOffset, counters);
        float best = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i]);
            // Strict comparison keeps the earlier index on a tie, and nothing scoring 0.48 or more
            // is accepted.
            if (variance < best) {
                best = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) throw BarcodeNotFoundException.create();
        return bestMatch;
    }

    private static void recordPattern(BitRow row, int start, int[] counters) throws BarcodeNotFoundException {
        java.util.Arrays.fill(counters, 0);
        int end = row.size;
        if (start >= end) throw BarcodeNotFoundException.create();
        // The first run counts bits equal to the one at start; the expected value flips at each
        // change.
        boolean isWhite = !row.get(start);
        int position = 0;
        int i = start;
        for (; i < end; i++) {
            if (row.get(i) != isWhite) {
                counters[position]++;
            } else {
                if (++position == counters.length) break;
                counters[position] = 1;
                isWhite = !isWhite;
            }
        }
        // Accepts all runs filled, or the last run cut off by the end of the row.
        if (!(position == counters.length || (position == counters.length - 1 && i == end))) {
            throw BarcodeNotFoundException.create();
        }
    }

    private static float patternMatchVariance(int[] counters, int[] pattern) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Runs narrower than one bit per module can't be scored, so they count as no match.
        if (total < patternLength) return Float.POSITIVE_INFINITY;
        float unitBarWidth = (float) total / patternLength;
        float maxIndividual = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;
        float totalVariance = 0f;
        for (int i = 0; i < counters.length; i++) {
            // Example: counters {7, 4, 2, 1} against {3, 2, 1, 1}: unit 2, deviations 1, 0, 0, 1,
            // each under 1.4, so the score is 2 / 14 ≈ 0.14.
            float variance = Math.abs(counters[i] - pattern[i] * unitBarWidth);
            if (variance > maxIndividual) return Float.POSITIVE_INFINITY;
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
