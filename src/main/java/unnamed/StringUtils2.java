package unnamed;

/**
 * UNINITIALIZED marks a LazyValue whose initializer has not run yet.
 */
public final class StringUtils2 {
    public static final StringUtils2 UNINITIALIZED = new StringUtils2();
}
