/*
 * A status text is posted on EventBus first. The request is then queued on the app's HTTP client,
 * and the message is stored locally at once, without waiting for the server's answer.
 */
package unnamed;

import com.p2p.main.HSApplication;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a text message to a device (op.py/send_msg) and keeps it in PSOUDataManager.friendMap as
 * a sent message, which flushToDb writes to db.xml.
 */
public class FeedPresenter {
    public final void sendMessage(String mid, String content) {
        HSApplication app = HSApplication.instance;
        EventBus.getDefault().post(JsonMessage.newMessage("正在发送"));
        UserSession session = app.session;
        HttpRequest request = new PostRequest(session.host, session.port, session.basePath, "op.py/send_msg", 12);
        request.addParam("cookie", app.dataManager.cookie);
        request.addParam("mid", mid);
        request.addParam("content", content);
        app.httpClient.add(request);
        MsgItem msg = new MsgItem();
        msg.mid = mid;
        msg.content = content;
        msg.type = 1;
        msg.nickname = app.dataManager.nickname;
        // friendMap keeps one list per device id; the first message sent to a device creates its
        // list.
        ArrayList<MsgItem> list = app.dataManager.friendMap.get(mid);
        if (list == null) {
            list = new ArrayList<>();
            app.dataManager.friendMap.put(mid, list);
        }
        // Inserting at index 0 keeps the newest message first.
        list.add(0, msg);
        app.dataManager.flushToDb();
    }
}
