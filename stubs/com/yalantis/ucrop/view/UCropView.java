package com.yalantis.ucrop.view;

public class UCropView extends android.widget.FrameLayout {
    public final GestureCropImageView a;

    public UCropView(android.content.Context context) {
        super(context);
        this.a = new GestureCropImageView(context);
        addView(this.a);
    }
}
