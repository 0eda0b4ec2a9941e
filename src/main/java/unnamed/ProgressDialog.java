/*
 * A Dialog whose only content is a new ProgressBar made from the given context; the DialogHost is
 * kept in a public field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog showing only a spinning progress bar.
 */
public class ProgressDialog extends Dialog {
    public final DialogHost host;

    public ProgressDialog(DialogHost host, Context context) {
        super(context);
        this.host = host;
        setContentView(new ProgressBar(context));
    }
}
