package unnamed;

/** The unit value. */
public final class ta2 {
    public static final Object a = kotlin.Unit.INSTANCE;
}
