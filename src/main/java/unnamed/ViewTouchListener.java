/*
 * Serves as one touch listener for three kinds of target, picked by mode. Mode 0 consumes every
 * touch. Mode 1 drags a DragManager's view inside its parent and saves where it was dropped. Any
 * other mode watches a PopupWindowBase's popup, scheduling its hide runnable on a press inside the
 * popup and cancelling it on release. The target must be the type its mode casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valrinix.ui.ActivityPChatPlay;

public final class ViewTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int mode;

    public ViewTouchListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (mode) {
            case 0: {
                // The cast and getClass call only check the target's type and that it is non-null;
                // the event is consumed without further effect.
                ActivityPChatPlay chatPlay = (ActivityPChatPlay) this.target;
                chatPlay.getClass();
                return true;
            }
            case 1: {
                DragManager dragManager = (DragManager) this.target;
                // The parent is read again on every event and stored for clampX and clampY. With
                // no view or no parent the event is left unconsumed.
                if (dragManager.view == null) {
                    return false;
                }
                ViewGroup viewGroup = (ViewGroup) dragManager.view.getParent();
                dragManager.parent = viewGroup;
                if (viewGroup == null) {
                    return false;
                }
                int action = event.getAction();
                // Action codes are 0 down, 1 up, 2 move and 3 cancel; any other action is not
                // consumed.
                if (action != 0) {
                    if (action != 1 && action != 3) {
                        if (action != 2) {
                            return false;
                        }
                        // Moves that arrive without a preceding down are consumed but ignored.
                        if (!dragManager.dragging) {
                            return true;
                        }
                        // Example: a down at raw x 300 on a view at x 100 gives offsetX 200; a
                        // move to raw x 350 then places the view at 150 before clamping to the
                        // parent.
                        float rawX = event.getRawX() - dragManager.offsetX;
                        float rawY = event.getRawY() - dragManager.offsetY;
                        dragManager.view.setX(dragManager.clampX(rawX, dragManager.parent));
                        dragManager.view.setY(dragManager.clampY(rawY, dragManager.parent));
                        return true;
                    }
                    // Up and cancel both end the drag; without a key the position is not stored.
                    dragManager.dragging = false;
                    View view2 = dragManager.view;
                    if (view2 == null || dragManager.key == null) {
                        return true;
                    }
                    // Remember where the view was dropped
                    SharedPreferences sharedPreferences = view2.getContext().getSharedPreferences("drag_manager_prefs", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putFloat(StringHelper.join(new StringBuilder(), dragManager.key, ""), dragManager.view.getX());
                    edit.putFloat(StringHelper.join(new StringBuilder(), dragManager.key, ""), dragManager.view.getY());
                    // apply writes the preferences asynchronously; the _saved flag marks that a
                    // stored position exists for this key.
                    edit.putBoolean(dragManager.key + "_saved", true).apply();
                } else {
                    dragManager.dragging = true;
                    // The offset keeps the finger at the same spot on the view while it moves.
                    dragManager.offsetX = event.getRawX() - dragManager.view.getX();
                    dragManager.offsetY = event.getRawY() - dragManager.view.getY();
                }
                return true;
            }
            default: {
                PopupWindowBase popupWindowBase = (PopupWindowBase) this.target;
                Runnable runnable = popupWindowBase.hideRunnable;
                Handler handler = popupWindowBase.handler;
                PopupWindow popupWindow = popupWindowBase.popup;

                int action = event.getAction();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only a press inside a showing popup's bounds, in the view's own coordinates,
                // schedules the hide runnable after 250 ms. Releasing anywhere cancels it.
                if (action == MotionEvent.ACTION_DOWN && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(runnable, 250);
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(runnable);
                }

                // Returning false lets the view handle the event as well.
                return false;
            }
        }
    }
}
