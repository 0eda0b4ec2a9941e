package androidx.constraintlayout.widget;

public class ConstraintLayout extends android.view.ViewGroup {
    public static final unnamed.SharedLayoutValues A = new unnamed.SharedLayoutValues();
    public int t;

    public ConstraintLayout(android.content.Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
