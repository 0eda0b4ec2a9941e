package unnamed;

/** The app's image loader ({@link ImageDisplayHelper}), one for the whole app. */
public class DrawableHelper extends ImageDisplayHelper {
    private static volatile DrawableHelper instance;
    /** The rating bar helper's view and kind, and the tile it measures by. */
    public Object target;
    public int kind;
    public Object sampleTile;

    public DrawableHelper() {
    }

    public DrawableHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A rating bar drawn with a bitmap tile measures its width by that tile. */
    public void loadFromAttributes(android.util.AttributeSet attrs, int defStyleAttr) {
        if (target instanceof android.widget.ProgressBar) {
            android.graphics.drawable.Drawable d = ((android.widget.ProgressBar) target).getProgressDrawable();
            if (d instanceof android.graphics.drawable.BitmapDrawable) {
                sampleTile = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
            }
        }
    }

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
