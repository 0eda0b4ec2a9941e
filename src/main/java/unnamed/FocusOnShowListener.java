package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

// Gives the EditText focus once the dialog is shown
public final class FocusOnShowListener implements DialogInterface.OnShowListener {
    public final EditText editText;

    public FocusOnShowListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Focus is requested here because the dialog window exists only once it is shown.
        this.editText.requestFocus();
    }
}
