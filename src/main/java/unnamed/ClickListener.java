package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.p2p.ui.ActivityFileManager;
import com.p2p.ui.ActivityPay;
import com.p2p.ui.ActivityQR;
import com.p2p.ui.ActivityShare;
import com.p2p.ui.ActivityUserInfo;
import com.p2p.ui.ActivityWithDraw;

/**
 * Clicks of several screens, by kind; owner is the screen (or helper) the click belongs to.
 * 4: hides the file manager's preview. 6: hides the payment QR panel. 7: opens QR publishing.
 * 8: saves the profile's nickname and description. 9: opens sharing a web page. 10: withdraws
 * the typed amount to the typed Alipay account. 18: the media check mark selects like its button.
 * Other kinds (0, 5) only carry their owner for the dialogs they open.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4:
                ((ActivityFileManager) ((DispatchAdapter) owner).target).binding.preview.setVisibility(View.GONE);
                return;
            case 6:
                ((ActivityPay) owner).views.qrLayout.setVisibility(View.GONE);
                return;
            case 7: {
                android.app.Activity a = (android.app.Activity) owner;
                a.startActivity(new Intent(a, ActivityQR.class));
                return;
            }
            case 8: {
                ActivityUserInfo a = (ActivityUserInfo) owner;
                a.userManager.updateInfo(((EditText) a.views.nicknameView).getText().toString().trim(),
                        ((EditText) a.views.descView).getText().toString().trim());
                return;
            }
            case 9: {
                android.app.Activity a = (android.app.Activity) owner;
                a.startActivity(new Intent(a, ActivityShare.class));
                return;
            }
            case 10: {
                ActivityWithDraw a = (ActivityWithDraw) owner;
                String money = ((EditText) a.views.moneyInput).getText().toString().trim();
                a.purseManager.withdraw(TextUtils.isDigitsOnly(money) && !money.isEmpty() ? Integer.parseInt(money) : 0,
                        ((EditText) a.views.accountInput).getText().toString().trim());
                return;
            }
            case 18:
                ((PictureViewHolder) owner).checkButton.performClick();
                return;
            default:
        }
    }
}
