package unnamed;

public final class TextConcat {
    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
