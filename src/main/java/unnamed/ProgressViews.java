/*
 * Groups a ProgressBar with its TextView as two mutable fields that are null until assigned.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

/** The progress part of a row's or dialog's views: the bar and its text. */
public final class ProgressViews {
    public ProgressBar bar;
    public TextView text;
}
