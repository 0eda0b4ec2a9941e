/*
 * Reacts only after each edit of the amount field. It caps the amount at activity.totalMoney and
 * then refreshes the summary label with both numbers. For example, with a balance of 500, typing
 * 800 puts 500 back into the field and the label shows 500 for both.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.p2p.ui.ActivityWithDraw;

/** The withdraw amount: kept within the balance the screen was given, which tv_money shows. */
public final class MoneyTextWatcher implements TextWatcher {
    public final ActivityWithDraw activity;
    public final int kind;

    public MoneyTextWatcher(ActivityWithDraw activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int money;
        try {
            // Empty input counts as 0. Text that is not an int, such as a lone minus sign or a
            // number too large, fails parsing.
            money = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Unparseable text becomes Integer.MAX_VALUE, so it is always above the balance and
            // gets replaced by it.
            money = Integer.MAX_VALUE;
        }
        if (money > activity.totalMoney) {
            EditText input = (EditText) activity.views.moneyInput;
            // This setText fires afterTextChanged again; the new text parses to exactly
            // totalMoney, which is not greater, so the second pass does not reset the text and the
            // edits do not loop.
            input.setText(String.valueOf(activity.totalMoney));
            // Puts the cursor after the replaced text.
            input.setSelection(input.getText().length());
            money = activity.totalMoney;
        }
        ((TextView) activity.views.moneyView).setText("可转出: " + activity.totalMoney + "  转出: " + money);
    }
}
