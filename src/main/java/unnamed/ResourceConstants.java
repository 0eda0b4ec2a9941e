package unnamed;

public final class ResourceConstants {
    public static final int DEFAULT = 0;
}
