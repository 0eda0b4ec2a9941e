package androidx.appcompat.widget;

public class Toolbar extends android.view.ViewGroup {
}
