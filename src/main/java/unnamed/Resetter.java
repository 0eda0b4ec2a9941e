package unnamed;

/** Image-load steps other than the loaded bitmap: the prompt label is cleared, the bitmap is used. */
public interface Resetter {
    void resetLabel();

    void blankLabel();

    void clearLabel();

    void setAvatar(android.graphics.Bitmap bitmap);
}
