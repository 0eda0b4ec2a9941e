package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The app's base image view (an AppCompat-style ImageView). */
public class CompatImageView extends ImageView {
    public CompatImageView(Context context) {
        super(context);
    }

    public CompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
