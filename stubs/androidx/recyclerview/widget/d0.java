// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder, under the short name d0 that
// the code uses (AndroidX is not served here): item view a and its adapter position b().
package androidx.recyclerview.widget;

import android.view.View;

public abstract class d0 {
    public final View a;
    int position = -1;

    public d0(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }

    /** The adapter position this holder was last bound at, or -1. */
    public final int b() {
        return position;
    }
}
