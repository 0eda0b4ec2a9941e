package com.yalantis.ucrop.view;

public class GestureCropImageView extends android.widget.ImageView {
    public GestureCropImageView(android.content.Context context) {
        super(context);
    }

    /** Moves the image by dx, dy. */
    public void d(float dx, float dy) {
        setTranslationX(getTranslationX() + dx);
        setTranslationY(getTranslationY() + dy);
    }
}
