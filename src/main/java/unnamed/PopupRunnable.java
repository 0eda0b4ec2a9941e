/*
 * A Runnable that a PopupWindowBase posts so it acts on the drop-down list later. The stored kind
 * picks the action when it runs, and nothing happens at all while the owner's list is null.
 */
package unnamed;

/**
 * Posted by a PopupWindowBase. Kind 0 hides the list's selection; kind 1 grows the popup when
 * its list holds more rows than it shows.
 */
public final class PopupRunnable implements Runnable {
    public final PopupWindowBase owner;
    public final int kind;

    public PopupRunnable(PopupWindowBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        DropDownList list = this.owner.dropDownList;
        if (list == null) {
            return;
        }
        if (this.kind == 0) {
            list.setListSelectionHidden(true);
            list.requestLayout();
        } else if (list.isAttachedToWindow() && list.getCount() > list.getChildCount()) {
            // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED; the owner's show() then runs again
            // with that mode set.
            this.owner.popup.setInputMethodMode(2);
            this.owner.show();
        }
    }
}
