package unnamed;

/** The app's image loader ({@link ImageDisplayHelper}), one for the whole app. */
public class DrawableHelper extends ImageDisplayHelper {
    private static volatile DrawableHelper instance;

    public static DrawableHelper getInstance() {
        if (instance == null) {
            synchronized (DrawableHelper.class) {
                if (instance == null) instance = new DrawableHelper();
            }
        }
        return instance;
    }

    public static void init() {
        getInstance();
    }

    public static String concat(StringBuilder sb, String text, int number) {
        return sb.append(text).append(number).toString();
    }
}
