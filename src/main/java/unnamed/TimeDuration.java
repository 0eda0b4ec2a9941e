package unnamed;

public abstract class TimeDuration implements Comparable
{
   public static final long POSITIVE_INFINITE;
   public static final long NEGATIVE_INFINITE;
   public static final int ZERO;


    static {
        ZERO = 0;
        // reading the field forces DurationMath to be initialized first
        int scale = DurationMath.scale;
        POSITIVE_INFINITE = Long.MAX_VALUE;
        // This is Long.MIN_VALUE + 3, not the negation of POSITIVE_INFINITE.
        NEGATIVE_INFINITE = -9223372036854775805L;
    }
}
