package androidx.constraintlayout.widget;

public class ConstraintLayout extends android.view.ViewGroup {
}
