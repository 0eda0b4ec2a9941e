package standin;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths for what devices publish: shared web pages and texts (web, user and share
 * feeds), resources, and QR codes (published only with the QR-publish certificate).
 */
final class Feeds {
    static final String QR_CERT = "psou_qr_publish_7_2";
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    private final ApiServer server;
    private final State state;

    Feeds(ApiServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register(Map<String, ApiServer.Api> m) {
        m.put("feed_7_2.py/get_share_feed", this::shareFeed);
        m.put("feed_7_2.py/get_user_feed", r -> deviceFeed(r, "feed_7_2.py/get_user_feed"));
        m.put("feed_7_2.py/get_web_feed", r -> deviceFeed(r, "feed_7_2.py/get_web_feed"));
        m.put("feed.py/get_resource_feed", r -> deviceFeed(r, "feed.py/get_resource_feed"));
        m.put("feed.py/get_qr_feed", r -> deviceFeed(r, "feed.py/get_qr_feed"));
        m.put("feed.py/remove_web_feed", r -> remove(r, "cid", false));
        m.put("feed.py/remove_resource_feed", r -> remove(r, "cid", false));
        m.put("feed.py/remove_qr_feed", r -> remove(r, "qid", true));
        m.put("post/share.py/web_7_2", this::share);
        m.put("post/share.py/qr_7_2", this::publishQr);
        m.put("qr.py/get_info", this::qrInfo);
    }

    /** Every device's shares, newest first; a non-empty type keeps only that kind (web or text). */
    private JSONObject shareFeed(ApiServer.Req r) throws Exception {
        r.me();
        String type = r.str("type");
        List<JSONObject> all = new ArrayList<>();
        for (State.Device d : state.devices.values()) {
            for (JSONObject o : d.webFeed) {
                if (!type.isEmpty() && !type.equals(o.optString("type"))) continue;
                all.add(new JSONObject(o.toString()).put("nickname", d.nickname)
                        .put("avatar_url", d.avatar == null ? "" : server.url("avatar/" + d.mid + ".jpg")));
            }
        }
        all.sort((a, b) -> b.optString("create_time").compareTo(a.optString("create_time")));
        return Accounts.ok().put("type", type).put("page", r.num("page")).put("list", new JSONArray(State.page(all, r.num("page"))));
    }

    /** One device's list (its mid echoed); no mid gives every device's list, newest first. */
    private JSONObject deviceFeed(ApiServer.Req r, String api) throws Exception {
        r.me();
        String mid = r.str("mid");
        List<JSONObject> all = new ArrayList<>();
        for (State.Device d : state.devices.values()) {
            if (!mid.isEmpty() && !mid.equals(d.mid)) continue;
            List<JSONObject> list = api.endsWith("qr_feed") ? d.qrFeed : api.endsWith("resource_feed") ? d.resources : d.webFeed;
            for (JSONObject o : list) all.add(new JSONObject(o.toString()).put("nickname", d.nickname));
        }
        if (!mid.isEmpty() && !state.devices.containsKey(mid)) throw new ApiServer.Refused(1, "该设备不存在");
        all.sort((a, b) -> b.optString("create_time").compareTo(a.optString("create_time")));
        return Accounts.ok().put("mid", mid).put("page", r.num("page")).put("feed", new JSONArray(State.page(all, r.num("page"))));
    }

    /** Only the owner removes an item; a web removal also finds the owner's resources by cid. */
    private JSONObject remove(ApiServer.Req r, String key, boolean qr) throws Exception {
        State.Device me = r.me();
        String id = r.str(key);
        JSONObject item = state.findItem(key, id);
        if (item == null) throw new ApiServer.Refused(1, "内容不存在");
        if (!me.mid.equals(item.optString("mid"))) throw new ApiServer.Refused(1, "不能删除其他设备的内容");
        for (List<JSONObject> list : qr ? List.of(me.qrFeed) : List.of(me.webFeed, me.resources)) {
            for (Iterator<JSONObject> it = list.iterator(); it.hasNext(); ) {
                if (id.equals(it.next().optString(key))) it.remove();
            }
        }
        if (qr) state.qrImages.remove(id);
        return Accounts.ok().put(key, id);
    }

    /** Seeds or records a shared item of a device (type web or text), newest first. */
    static JSONObject addShare(State.Device d, List<JSONObject> list, String type, String title, String url, String desc) throws Exception {
        String domain = url.isEmpty() ? "" : String.valueOf(URI.create(url).getHost());
        JSONObject o = new JSONObject().put("cid", State.newId()).put("mid", d.mid).put("type", type).put("domain", domain)
                .put("title", title).put("desc", desc).put("url", url).put("icon", "")
                .put("create_time", State.time(System.currentTimeMillis()));
        list.add(0, o);
        return o;
    }

    /**
     * Analyses a share, {"url": ...} or {"buddle": {intent extras}, "list_clipdata": [...]}: its
     * link, text and title (the subject, else the title of a page this server serves, else the
     * link itself or the text's start), and adds it to the device's web feed.
     */
    private JSONObject share(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        JSONObject share = r.json("share");
        JSONObject extras = share.optJSONObject("buddle");
        if (extras == null) extras = new JSONObject();
        StringBuilder text = new StringBuilder(extras.optString("android.intent.extra.TEXT"));
        JSONArray clips = share.optJSONArray("list_clipdata");
        for (int i = 0; clips != null && i < clips.length() && text.length() == 0; i++) text.append(clips.optString(i));
        String url = share.optString("url");
        Matcher m = URL.matcher(text);
        if (url.isEmpty() && m.find()) url = m.group();
        String desc = text.toString().replace(url, "").trim();
        if (url.isEmpty() && desc.isEmpty()) throw new ApiServer.Refused(1, "没有可分析的内容");
        if (!url.isEmpty() && !url.matches("https?://[^/\\s]+.*")) throw new ApiServer.Refused(1, "网址格式错误");
        String title = extras.optString("android.intent.extra.SUBJECT", extras.optString("android.intent.extra.TITLE"));
        if (title.isEmpty() && !url.isEmpty()) title = pageTitle(url);
        if (title.isEmpty()) title = url.isEmpty() ? desc.substring(0, Math.min(30, desc.length())) : url;
        JSONObject o = addShare(me, me.webFeed, url.isEmpty() ? "text" : "web", title, url, desc.length() > 200 ? desc.substring(0, 200) : desc);
        return Accounts.ok().put("cid", o.getString("cid")).put("title", title).put("domain", o.getString("domain")).put("url", url);
    }

    /** The <title> of an HTML file this server serves, else "". */
    private String pageTitle(String url) {
        String prefix = server.fileUrl("");
        try {
            if (!url.startsWith(prefix)) return "";
            File f = server.servedFile(url.substring(prefix.length()));
            if (f == null) return "";
            Matcher m = Pattern.compile("(?is)<title>(.*?)</title>").matcher(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            return m.find() ? m.group(1).trim() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The QR code's text read from the image, or null when it holds none. */
    static String decodeQr(byte[] jpeg) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(jpeg));
            if (img == null) return null;
            int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            RGBLuminanceSource source = new RGBLuminanceSource(img.getWidth(), img.getHeight(), px);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Publishes a QR image (the body) with its description; needs the QR-publish certificate. */
    private JSONObject publishQr(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        if (!me.hasCertificate(QR_CERT)) throw new ApiServer.Refused(1, "没有开通二维码发布功能");
        if (r.str("title").trim().length() < 3) throw new ApiServer.Refused(1, "二维码说明太短");
        String data = decodeQr(r.body);
        if (data == null) throw new ApiServer.Refused(1, "图片中没有二维码");
        String qid = State.newId();
        Matcher m = URL.matcher(data);
        JSONObject o = new JSONObject().put("qid", qid).put("mid", me.mid).put("title", r.str("title")).put("qr_data", data)
                .put("domain", m.lookingAt() ? String.valueOf(URI.create(m.group()).getHost()) : "")
                .put("qr_url", server.url("qr/" + qid + ".jpg")).put("create_time", State.time(System.currentTimeMillis()));
        me.qrFeed.add(0, o);
        state.qrImages.put(qid, r.body);
        return Accounts.ok().put("qid", qid).put("qr_data", data);
    }

    private JSONObject qrInfo(ApiServer.Req r) throws Exception {
        r.me();
        JSONObject o = state.findItem("qid", r.str("qid"));
        if (o == null) throw new ApiServer.Refused(1, "二维码不存在");
        State.Device owner = state.devices.get(o.optString("mid"));
        JSONObject data = new JSONObject().put("qid", o.getString("qid")).put("publish_desc", o.getString("title"))
                .put("qrdata", o.getString("qr_data")).put("qr_url", o.getString("qr_url")).put("mid", o.getString("mid"))
                .put("nickname", owner == null ? "" : owner.nickname).put("create_time", o.getString("create_time"));
        return Accounts.ok().put("data", data);
    }
}
