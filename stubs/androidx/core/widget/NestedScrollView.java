package androidx.core.widget;

public class NestedScrollView extends android.widget.FrameLayout {
}
