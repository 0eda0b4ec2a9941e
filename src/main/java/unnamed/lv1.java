package unnamed;

/** A width and height. */
public final class lv1 {
    public final int width;
    public final int height;

    public lv1(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
