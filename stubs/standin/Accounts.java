package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths for devices: the server config, mids, login (tokens and cookies),
 * profiles and avatars, neighbours and follows, and messages between devices.
 */
final class Accounts {
    /** The largest avatar the server keeps, as the app's own limit. */
    static final int MAX_AVATAR = 2000000;

    private final ApiServer server;
    private final State state;

    Accounts(ApiServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register(Map<String, ApiServer.Api> m) {
        m.put("x", this::config);
        m.put("y", this::config);
        m.put("m.py/get_mid", this::getMid);
        m.put("m.py/login", this::login);
        m.put("m.py/clear", this::clear);
        m.put("u.py/get_info", this::getInfo);
        m.put("u.py/update_info", this::updateInfo);
        m.put("post/avatar.py/upload", this::uploadAvatar);
        m.put("neighbor.py/get_7_1", this::neighbors);
        m.put("neighbor.py/get_friends", this::friends);
        m.put("neighbor.py/add", r -> follow(r, true));
        m.put("neighbor.py/remove", r -> follow(r, false));
        m.put("op.py/send_msg", this::sendMsg);
        m.put("op.py/get_msg", this::getMsg);
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("ret", 0);
    }

    /** The API server the app is to use: this one, at the address the config request reached. */
    private JSONObject config(ApiServer.Req r) throws Exception {
        return new JSONObject().put("host", r.local).put("ip", r.local).put("port", server.port())
                .put("timeout_get", 10000).put("timeout_post", 10000);
    }

    /** A known mid stays this device's; none (or an unknown one) gets a device registered under it. */
    private JSONObject getMid(ApiServer.Req r) throws Exception {
        String mid = r.str("mid").trim();
        State.Device d = state.device(mid.length() >= 9 ? mid : State.newId());
        d.address = r.address;
        if (d.brand.isEmpty()) d.brand = r.str("clienttype");
        return ok().put("mid", d.mid).put("showapk", state.catalog.optJSONArray("apks").length() > 0);
    }

    /**
     * The token is the account: ret 0 when it is the one this device holds (a device that came
     * back under a new mid, since its old one was not kept, takes its account along); ret 1 on a
     * first login, with a new token; ret 2 when the token is unknown or another account's, or
     * missing where one was issued: a new token. Each login gives a new cookie.
     */
    private JSONObject login(ApiServer.Req r) throws Exception {
        State.Device d = state.devices.get(r.str("mid"));
        if (d == null) throw new ApiServer.Refused(3, "设备未注册");
        String token = r.str("token");
        State.Device owner = state.byToken(token);
        if (owner != null && owner != d && d.token.isEmpty()) {
            state.rename(owner, d.mid);
            d = owner;
        }
        d.cookie = State.newId();
        d.online = true;
        d.address = r.address;
        JSONObject cfg = new JSONObject().put("page_size", State.PAGE).put("server_time", State.time(System.currentTimeMillis()));
        if (owner == d) {
            return ok().put("cookie", d.cookie).put("cfg", cfg).put("nickname", d.nickname).put("avatar", d.avatar != null);
        }
        int ret = d.token.isEmpty() && token.isEmpty() ? 1 : 2;
        d.token = State.newId();
        return new JSONObject().put("ret", ret).put("token", d.token).put("cookie", d.cookie).put("cfg", cfg);
    }

    /** Drops the searches this device ran. */
    private JSONObject clear(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        state.searches.values().removeIf(s -> me.mid.equals(s.optString("mid")));
        return ok();
    }

    JSONObject profile(State.Device d, State.Device viewer) throws Exception {
        return new JSONObject().put("mid", d.mid).put("nickname", d.nickname).put("desc", d.desc)
                .put("avatar", d.avatar != null).put("avatar_url", d.avatar == null ? "" : server.url("avatar/" + d.mid + ".jpg"))
                .put("online", d.online).put("followed", viewer != null && viewer.follows.contains(d.mid))
                .put("brand", d.brand).put("device_name", d.deviceName).put("location", d.location);
    }

    /** A device's profile; no mid means the caller's own. */
    private JSONObject getInfo(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        String mid = r.str("mid");
        State.Device d = mid.isEmpty() ? me : state.devices.get(mid);
        if (d == null) throw new ApiServer.Refused(1, "该设备不存在");
        return ok().put("info", profile(d, me));
    }

    private JSONObject updateInfo(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        String nickname = r.str("nickname").trim();
        if (nickname.isEmpty()) throw new ApiServer.Refused(1, "昵称不能为空");
        me.nickname = nickname;
        if (r.p.containsKey("desc")) me.desc = r.str("desc");
        return ok().put("info", profile(me, me));
    }

    /** The body is the JPEG itself. */
    private JSONObject uploadAvatar(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        if (r.body.length == 0) throw new ApiServer.Refused(1, "没有收到图片");
        if (r.body.length > MAX_AVATAR) throw new ApiServer.Refused(1, "图片文件不能大于2M");
        if (r.body[0] != (byte) 0xFF || r.body[1] != (byte) 0xD8) throw new ApiServer.Refused(1, "图片格式错误");
        me.avatar = r.body;
        return ok().put("avatar_url", server.url("avatar/" + me.mid + ".jpg"));
    }

    private JSONObject neighbor(State.Device d) throws Exception {
        return new JSONObject().put("mid", d.mid).put("nickname", d.nickname).put("desc", d.desc)
                .put("location", d.location).put("avatar", d.avatar == null ? "" : server.url("avatar/" + d.mid + ".jpg"))
                .put("brand", d.brand).put("device_name", d.deviceName);
    }

    /** Other online devices: those on the caller's own address first, then the rest. */
    private JSONObject neighbors(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        JSONArray near = new JSONArray();
        JSONArray far = new JSONArray();
        for (State.Device d : state.devices.values()) {
            if (d == me || !d.online) continue;
            (me.address.equals(d.address) ? near : far).put(neighbor(d));
        }
        JSONArray groups = new JSONArray();
        groups.put(new JSONObject().put("name", "同一网络").put("list", near));
        groups.put(new JSONObject().put("name", "其他在线设备").put("list", far));
        return ok().put("neighbor_group", groups);
    }

    /** The devices the caller follows. */
    private JSONObject friends(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        JSONArray list = new JSONArray();
        for (String mid : me.follows) {
            State.Device d = state.devices.get(mid);
            if (d != null) list.put(neighbor(d).put("avatar_url", d.avatar == null ? "" : server.url("avatar/" + d.mid + ".jpg")).put("online", d.online));
        }
        return ok().put("friends", list);
    }

    private JSONObject follow(ApiServer.Req r, boolean add) throws Exception {
        State.Device me = r.me();
        String mid = r.str("mid");
        if (!state.devices.containsKey(mid)) throw new ApiServer.Refused(1, "该设备不存在");
        if (mid.equals(me.mid)) throw new ApiServer.Refused(1, "不能关注自己");
        if (add ? !me.follows.add(mid) : !me.follows.remove(mid)) {
            throw new ApiServer.Refused(1, add ? "已关注该设备" : "没有关注该设备");
        }
        return ok().put("mid", mid);
    }

    /** Delivers a text to an online device's inbox. */
    private JSONObject sendMsg(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        State.Device to = state.devices.get(r.str("mid"));
        if (to == null) throw new ApiServer.Refused(1, "该设备不存在");
        if (!to.online) throw new ApiServer.Refused(1, "暂不支持给离线用户发消息");
        if (r.str("content").isEmpty()) throw new ApiServer.Refused(1, "不能为空");
        to.inbox.add(new JSONObject().put("mid", me.mid).put("nickname", me.nickname).put("content", r.str("content"))
                .put("avatar", me.avatar == null ? "" : server.url("avatar/" + me.mid + ".jpg"))
                .put("create_time", State.time(System.currentTimeMillis())).put("type", "recv"));
        return ok();
    }

    /** Hands over the caller's waiting messages, once. */
    private JSONObject getMsg(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        List<JSONObject> waiting = new ArrayList<>(me.inbox);
        me.inbox.clear();
        return ok().put("list", new JSONArray(waiting));
    }
}
