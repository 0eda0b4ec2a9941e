/*
 * A plain View that holds public references to a dialog's text fields, icon, three buttons and a
 * ProgressViews content slot; the constructor sets none of these fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class AlertDialogView extends View {
    public TextView title;
    public TextView subtitle;
    public TextView message;
    public TextView summary;
    public ImageView icon;
    public Button cancelButton;
    public Button confirmButton;
    public Button neutralButton;
    public ProgressViews content;


    public AlertDialogView(Context context) {
        super(context);
    }
}
