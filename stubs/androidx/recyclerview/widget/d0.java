package androidx.recyclerview.widget;

public abstract class d0 {
    /** The item view. */
    public android.view.View a;
}
