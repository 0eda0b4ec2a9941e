/*
 * One click handler serves several controls on a home page, and the which value chosen at
 * construction picks the action. Actions include opening a message editor, showing placeholder
 * toasts, hiding or reshowing a large avatar, asking the server to remove or add the viewed device
 * as a neighbor, and copying its description. The two server actions first post a 正在更新 message on
 * the EventBus, then queue an ApiRequest carrying the session cookie and the target id.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.p2p.ui.ActivityEdit;
import com.p2p.ui.ActivityHomePage;

import vip.psou.pchat.R;

public final class HomePageMenuClickListener implements View.OnClickListener {
    public final ActivityHomePage page;
    public final int which;

    public HomePageMenuClickListener(ActivityHomePage page, int which) {
        this.which = which;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        switch (which) {
            case 0:
                ActivityHomePage activityHomePage = page;
                // On one's own page a menu dialog opens. On another page the editor opens only
                // when the viewed device is online; otherwise a toast says offline users cannot be
                // messaged.
                if (!activityHomePage.isSelfPage) {
                    if (activityHomePage.currentDevice.online) {
                        Intent intent = new Intent(activityHomePage, ActivityEdit.class);
                        intent.putExtra("action_text", "发送");
                        // Request code 0 is the code the page receives back with the editor's
                        // result.
                        activityHomePage.startActivityForResult(intent, 0);
                        return;
                    }
                    activityHomePage.app.showToast("暂不支持给离线用户发消息");
                    return;
                } else {
                    // The two menu items are handled by a DialogClickListener built with this
                    // listener and mode 3.
                    new AlertDialog.Builder(activityHomePage, R.style.HsRadioSelectDialog).setTitle("菜单").setItems(new String[]{"修改资料", "清除搜索记录"}, new DialogClickListener(this, 3)).show();
                    return;
                }
            case 1:
                page.app.showToast("开发中");
                return;
            case 2:
                page.app.showToast("开发中");
                return;
            case 3:
                page.app.showToast("开发中");
                return;
            case 4:
                page.views.bigAvatar.setVisibility(View.GONE);
                return;
            case 5:
                // Case 5 reverses case 4: the avatar is shown again and its image is loaded from
                // the device's mid.
                page.views.bigAvatar.setVisibility(View.VISIBLE);
                page.imageLoader.loadImage(page.currentDevice.mid, page.views.bigAvatar, true);
                return;
            case 6: {
                PnetPresenter presenter = page.pnetPresenter;
                String targetId = page.targetId;
                EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
                ServerAddress server = presenter.server;
                String host = server.host;
                String basePath = server.basePath;
                int port = server.port;
                // Cases 6 and 7 differ only in the endpoint path and the final request number: 16
                // for remove and 15 for add.
                ApiRequest request = new ApiRequest(host, port, basePath, "neighbor.py/remove", 16);
                request.addParam("cookie", presenter.session.cookie);
                request.addParam("mid", targetId);
                presenter.requestQueue.enqueue(request);
                return;
            }
            case 7: {
                PnetPresenter presenter = page.pnetPresenter;
                String targetId = page.targetId;
                EventBus.getDefault().post(JsonMessage.newMessage("正在更新"));
                ServerAddress server = presenter.server;
                String host = server.host;
                String basePath = server.basePath;
                int port = server.port;
                ApiRequest request = new ApiRequest(host, port, basePath, "neighbor.py/add", 15);
                request.addParam("cookie", presenter.session.cookie);
                request.addParam("mid", targetId);
                presenter.requestQueue.enqueue(request);
                return;
            }
            default:
                // Any other action copies the device's description and confirms with a message.
                page.app.copyToClipboard(page.currentDevice.desc);
                page.app.showToast("已复制到剪贴板");
                return;
        }
    }
}
