/*
 * Listens for row selection on an AdapterView and, when a real row is chosen, tells the owner's
 * drop-down list to stop hiding its selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the selection of a PopupWindowBase's list again once a row is selected.
 */
public final class PopupItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PopupWindowBase owner;
    public final int kind;

    public PopupItemSelectedListener(PopupWindowBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DropDownList list = this.owner.dropDownList;
        // A position of -1 means no row, and a null list means there is nothing to update, so both
        // cases leave the list as it is.
        if (position != -1 && list != null) {
            list.setListSelectionHidden(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
