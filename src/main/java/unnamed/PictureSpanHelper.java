package unnamed;

/** The picker's text style helper, built with each grid item; it holds no state of its own. */
public final class PictureSpanHelper {
}
