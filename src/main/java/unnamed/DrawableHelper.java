/*
 * Serves two roles: getInstance lazily builds one shared loader whose config is a LoaderConfig
 * over the application resources, while the two-argument constructor makes a separate helper bound
 * to a view. display runs load on the inherited workers executor, posts the result through
 * mainHandler and ignores its target argument.
 */
package unnamed;

/** The app's image loader ({@link ImageDisplayHelper}), one for the whole app. */
public class DrawableHelper extends ImageDisplayHelper {
    private static volatile DrawableHelper instance;
    /** The rating bar helper's view and kind, and the tile it measures by. */
    public Object target;
    public int kind;
    public Object sampleTile;
    /** The loader's {@link LoaderConfig}, set when the app's loader is made. */
    public Object config;

    public DrawableHelper() {
    }

    public DrawableHelper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** A rating bar drawn with a bitmap tile measures its width by that tile. */
    public void loadFromAttributes(android.util.AttributeSet attrs, int defStyleAttr) {
        // Only a ProgressBar whose progress drawable is a plain BitmapDrawable yields a tile; in
        // every other case sampleTile keeps its previous value, which starts as null.
        if (target instanceof android.widget.ProgressBar) {
            android.graphics.drawable.Drawable d = ((android.widget.ProgressBar) target).getProgressDrawable();
            if (d instanceof android.graphics.drawable.BitmapDrawable) {
                sampleTile = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
            }
        }
    }

    public static DrawableHelper getInstance() {
        // Double-checked locking: the volatile field publishes the helper only after config is
        // set, so no thread sees a helper without config.
        if (instance == null) {
            synchronized (DrawableHelper.class) {
                if (instance == null) {
                    DrawableHelper helper = new DrawableHelper();
                    helper.config = new LoaderConfig(com.p2p.main.HSApplication.instance.getResources());
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Loads an image with no view to show it in; the listener (a BitmapCallback) gets the bitmap
     * once it is loaded, and nothing when it could not be loaded.
     */
    public void display(final String uri, Object target, final DisplayOptions options, final Object listener) {
        final android.content.Context context = com.p2p.main.HSApplication.instance;
        workers.execute(new Runnable() {
            @Override
            public void run() {
                final android.graphics.Bitmap bitmap = load(context, uri, options);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed load (null bitmap) or a listener of another type gets no call,
                        // and the request passed along carries only the uri.
                        if (bitmap != null && listener instanceof BitmapCallback) {
                            ((BitmapCallback) listener).onBitmapLoaded(new ImageRequest(uri, null), bitmap);
                        }
                    }
                });
            }
        });
    }

    public static void init() {
        getInstance();
    }

    /**
     * Example: concat(sb, "id", 7) appends to sb and returns its whole text, so any earlier
     * contents of sb appear before "id7".
     */
    public static String concat(StringBuilder sb, String text, int number) {
        return sb.append(text).append(number).toString();
    }
}
