// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX is not served here):
// lays out its children as a FrameLayout does (gravity and margins), with the members the code
// reads: shared values A and optimisation flags t.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.SharedLayoutValues;

public class ConstraintLayout extends FrameLayout {
    public static SharedLayoutValues A = new SharedLayoutValues();
    /** Optimisation flags: 1 skips ratio sizing, 256 reuses earlier child measures. */
    public int t = 257;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
