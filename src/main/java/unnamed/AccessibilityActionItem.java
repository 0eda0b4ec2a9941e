/*
 * Wraps a platform AccessibilityAction with an integer id, an optional callback and an argument
 * class, and its static initializer builds a fixed table of standard actions. Equality and hashing
 * depend only on the wrapped action object, so two items with different ids or callbacks but the
 * same action compare equal. toString gets a name for the id from ActionNames and falls back to
 * the action's label when that name is "ACTION_UNKNOWN". Of the entries built in the static block,
 * only four are kept in public fields.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class AccessibilityActionItem {
	public static final AccessibilityActionItem ACTION_SCROLL_FORWARD;
	public static final AccessibilityActionItem ACTION_SCROLL_BACKWARD;
	public static final AccessibilityActionItem ACTION_SCROLL_UP;
	public static final AccessibilityActionItem ACTION_SCROLL_DOWN;
	/**
	 * Null for most table entries; the entries that set it pass one of the target classes.
	 */
	public final Class argumentClass;
	/**
	 * Every entry in the static table passes null here.
	 */
	public final ViewCallback command;
	public final Object action;
	public final int id;
	/**
	 * A null action object makes the constructor build one from the id with a null label;
	 * otherwise the given object is stored as is, so action is never null after construction.
	 */
	public AccessibilityActionItem(Object object, int i, ViewCallback callback, Class clz) {
		this.id = i;
		this.command = callback;
		if (object == null) {
			// For example, id 0x1000 yields an AccessibilityAction with id 0x1000 and no label.
			this.action = new AccessibilityAction(this.id, null);
		} else {
			this.action = object;
		}
		this.argumentClass = clz;	
	}

	@Override
	public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionItem)) {
            return false;
        }
        // Only the wrapped actions are compared; id, command and argumentClass play no part in
        // equality.
        o = ((AccessibilityActionItem) o).action;
        if (this.action == null) {
            if (o != null) {
                return false;
            }
        } else if (!this.action.equals(o)) {
            return false;
        }
        return true;	
	}

	@Override
	public final int hashCode() {
		// Derived from action alone so it stays consistent with equals.
		if (this.action == null) {
			return 0;
		}
		return this.action.hashCode();
	}

	@Override
	public final String toString() {
        StringBuilder put = new StringBuilder("AccessibilityActionCompat: ");
        String name = ActionNames.actionName(this.id);
        // A known id keeps its ActionNames name; an unknown one is replaced by the label, and
        // stays "ACTION_UNKNOWN" when the label is null.
        if (name.equals("ACTION_UNKNOWN")) {
        	Object action = this.action;
            if (((AccessibilityAction) action).getLabel() != null) {
                name = ((AccessibilityAction) action).getLabel().toString();
            }
        }
        return put.append(name).toString();
	}

	static {
		// Ids 1 through 0x200000 are successive powers of two, each built from the id alone with
		// no label.
		new AccessibilityActionItem(null, 1, null, null);
		new AccessibilityActionItem(null, 2, null, null);
		new AccessibilityActionItem(null, 4, null, null);
		new AccessibilityActionItem(null, 8, null, null);
		new AccessibilityActionItem(null, 0x10, null, null);
		new AccessibilityActionItem(null, 0x20, null, null);
		new AccessibilityActionItem(null, 0x40, null, null);
		new AccessibilityActionItem(null, 0x80, null, null);
		new AccessibilityActionItem(null, 0x100, null, MovementActionTarget.class);
		new AccessibilityActionItem(null, 0x200, null, MovementActionTarget.class);
		new AccessibilityActionItem(null, 0x400, null, GranularityActionTarget.class);
		new AccessibilityActionItem(null, 0x800, null, GranularityActionTarget.class);
		ACTION_SCROLL_FORWARD = new AccessibilityActionItem(null, 0x1000, null, null);
		ACTION_SCROLL_BACKWARD = new AccessibilityActionItem(null, 0x2000, null, null);
		new AccessibilityActionItem(null, 0x4000, null, null);
		new AccessibilityActionItem(null, 0x8000, null, null);
		new AccessibilityActionItem(null, 0x10000, null, null);
		new AccessibilityActionItem(null, 0x20000, null, TextActionTarget.class);
		new AccessibilityActionItem(null, 0x40000, null, null);
		new AccessibilityActionItem(null, 0x80000, null, null);
		new AccessibilityActionItem(null, 0x100000, null, null);
		new AccessibilityActionItem(null, 0x200000, null, SetTextActionTarget.class);
		// From here on, each entry passes a platform action object with its android.R.id value, so
		// that object is stored instead of a new one being built.
		new AccessibilityActionItem(AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToTarget.class);
		ACTION_SCROLL_UP = new AccessibilityActionItem(AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
		ACTION_SCROLL_DOWN = new AccessibilityActionItem(AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_PAGE_UP, android.R.id.accessibilityActionPageUp, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_PAGE_DOWN, android.R.id.accessibilityActionPageDown, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_PAGE_LEFT, android.R.id.accessibilityActionPageLeft, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_PAGE_RIGHT, android.R.id.accessibilityActionPageRight, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, ProgressActionTarget.class);
		new AccessibilityActionItem(AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, MoveWindowTarget.class);
		new AccessibilityActionItem(AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_PRESS_AND_HOLD, android.R.id.accessibilityActionPressAndHold, null, null);
		new AccessibilityActionItem(AccessibilityAction.ACTION_IME_ENTER, android.R.id.accessibilityActionImeEnter, null, null);
		// On older SDKs these entries pass null, so the constructor falls back to a plain action
		// built from the id; on SDK 31, for example, the drag-start entry becomes new
		// AccessibilityAction(accessibilityActionDragStart, null).
		int sdk = Build.VERSION.SDK_INT;
		new AccessibilityActionItem(sdk >= 32 ? AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null);
		new AccessibilityActionItem(sdk >= 32 ? AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null);
		new AccessibilityActionItem(sdk >= 32 ? AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null);
		new AccessibilityActionItem(sdk >= 33 ? AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null);
		new AccessibilityActionItem(sdk >= 34 ? ScrollDirectionFactory.createAction() : null, android.R.id.accessibilityActionScrollInDirection, null, null);
		// Because sdk >= 36 is checked first, the inner test always compares current against
		// 3600001. With sdk 36 and current 3600000 the entry gets null and a plain action is built
		// from its id; with current 3600001 or higher it gets the result of
		// VersionConstants.action.
		int current = VersionConstants.current;
		// only available from API 36.1 on
		new AccessibilityActionItem(sdk >= 36 && (sdk < 36 ? sdk * 100000 : current) >= 3600001
				? VersionConstants.action("ACTION_SET_EXTENDED_SELECTION") : null, 16908383, null, null);
	}

}
