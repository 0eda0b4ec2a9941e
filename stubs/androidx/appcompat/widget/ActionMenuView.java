package androidx.appcompat.widget;

public class ActionMenuView extends android.widget.LinearLayout {
}
