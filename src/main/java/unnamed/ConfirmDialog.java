package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: icon, title, message, an optional check box and two buttons. Its fields are
 * read when it is shown. A button dismisses it, then calls its listener: a View.OnClickListener
 * with the button, or a DialogInterface.OnClickListener with which 0 (confirm) or 1 (cancel).
 * The callers name the same parts differently (positiveText/positive, onConfirm/confirmListener/
 * positiveListener, onCancel/cancelListener/negativeListener); each pair is read together.
 */
public class ConfirmDialog extends Dialog {
    public String title = "";
    public String message = "";
    public int iconRes;
    public String positiveText, positive;
    public String negativeText, negative;
    public Object onConfirm, confirmListener, positiveListener;
    public Object onCancel, cancelListener, negativeListener;
    public boolean cancelable = true;
    public final CheckBox checkBox;
    public final LinearLayout buttons;

    public ConfirmDialog(Context context) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(View.GONE);
        buttons = new LinearLayout(context);
    }

    private static String text(String a, String b, String def) {
        return a != null && a.length() > 0 ? a : b != null && b.length() > 0 ? b : def;
    }

    private static Object first(Object a, Object b, Object c) {
        return a != null ? a : b != null ? b : c;
    }

    private Button button(String label, final Object listener, final int which) {
        Button b = new Button(getContext());
        b.setText(label);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener instanceof View.OnClickListener) {
                    ((View.OnClickListener) listener).onClick(v);
                } else if (listener instanceof DialogInterface.OnClickListener) {
                    ((DialogInterface.OnClickListener) listener).onClick(ConfirmDialog.this, which);
                }
            }
        });
        return b;
    }

    @Override
    public void show() {
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (iconRes != 0) {
            ImageView icon = new ImageView(c);
            icon.setImageResource(iconRes);
            root.addView(icon);
        }
        TextView titleView = new TextView(c);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView messageView = new TextView(c);
        messageView.setText(message);
        root.addView(messageView);
        // A second showing takes the check box and the buttons over from the first one's root.
        if (buttons.getParent() != null) ((ViewGroup) buttons.getParent()).removeAllViews();
        if (checkBox.getParent() == null) root.addView(checkBox);
        buttons.removeAllViews();
        buttons.addView(button(text(negativeText, negative, "取消"), first(onCancel, cancelListener, negativeListener), 1));
        buttons.addView(button(text(positiveText, positive, "确定"), first(onConfirm, confirmListener, positiveListener), 0));
        root.addView(buttons);
        setContentView(root);
        setCancelable(cancelable);
        super.show();
    }

    public void setCancelableFlag(boolean flag) {
        cancelable = flag;
        setCancelable(flag);
    }

    public void setButtonsVisible(boolean visible) {
        buttons.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void enableOutsideCancel(boolean enable) {
        setCanceledOnTouchOutside(enable);
    }

    public void enableBackCancel(boolean enable) {
        cancelable = enable;
        setCancelable(enable);
    }
}
