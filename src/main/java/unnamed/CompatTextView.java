package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's base text view (an AppCompat-style TextView). */
public class CompatTextView extends TextView {
    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
