/*
 * Pairs a row's display fields with the typing state that status() advances; setContent fills the
 * fields and loads images through ImageLoader, status() is synchronized, and the fields that other
 * threads read are volatile.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

/**
 * One row of the story chat list. The text types out a few characters per {@link #status()} call
 * (the "TyperMain Loop"); once complete, while the stream waits on {@link #completionLatch}, the
 * row offers "next", and a tap counts the latch down, letting the instruction stream go on.
 */
public final class WeilaiItem {
    /** Characters shown per typewriter step. */
    public static final int STEP = 2;

    public int type = 2;
    public volatile boolean finished;
    public int progress;
    public volatile CountDownLatch completionLatch;
    public String sourceId = "";
    public String title = "";
    /** The shown text: markup as HTML for message rows, plain for narration rows (type 4). */
    public volatile String content = "";
    public String subText = "";
    public String image;
    public String icon;
    public Drawable imageDrawable;
    public Drawable backgroundDrawable;
    public boolean loadFailed;
    public boolean animate = true;
    public HtmlSanitizer sanitizer;
    public volatile boolean clickable;
    private String source;
    private final StringBuilder plain = new StringBuilder();

    /** A message row: shown name, text, its image and background (paths ImageLoader reads). */
    public final void setContent(String name, String text, String imagePath, String bgPath) {
        this.title = name;
        this.content = text;
        this.image = imagePath;
        this.icon = bgPath;
        ImageLoader loader = ImageLoader.getInstance();
        // loadFailed reflects only the main image; a background that fails to load is not
        // recorded.
        if (!TextUtils.isEmpty(imagePath)) {
            imageDrawable = loader.loadImageSync(imagePath);
            loadFailed = imageDrawable == null;
        }
        if (!TextUtils.isEmpty(bgPath)) {
            backgroundDrawable = loader.loadImageSync(bgPath);
        }
    }

    /** Types the next characters: 0 while the shown text changed (refresh), 1 once complete. */
    public final synchronized int status() {
        if (finished) return 1;
        // The first call moves content into source and blanks content, so the row starts empty and
        // grows from there.
        if (source == null) {
            source = content == null ? "" : content;
            content = "";
        }
        // Without animate, the whole rest comes in one call; with it, "hello" shows "he", then
        // "hell", then "hello" (finished is set but 0 still returned), and the fourth call returns
        // 1.
        int end = animate ? Math.min(source.length(), progress + STEP) : source.length();
        while (progress < end) {
            char c = source.charAt(progress++);
            // Plain rows copy chars directly, while markup rows feed the sanitizer char by char
            // and flush after each step, taking its output as content.
            if (type == 4 || sanitizer == null) plain.append(c);
            else sanitizer.processChar(c);
        }
        if (type == 4 || sanitizer == null) {
            content = plain.toString();
        } else {
            sanitizer.flush();
            content = sanitizer.output.toString();
        }
        // Empty content finishes on the first call, because end and progress are both 0.
        if (progress >= source.length()) {
            finished = true;
            // Only at this point does the row become tappable.
            clickable = true;
        }
        return 0;
    }
}
