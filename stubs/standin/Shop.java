package standin;

import java.io.File;
import java.util.Base64;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths for the catalog and money: the app list with this device's certificates,
 * orders (certificates and the ppan items), paying from the balance, withdrawing, packages,
 * groups and the recommended apks. Nothing here pays an order: a certificate or a recharge takes
 * effect only through {@link #settle}, which only {@link ApiServer#markPaid} (a test's call) or a
 * balance payment runs, and a balance starts at nothing.
 */
final class Shop {
    private final ApiServer server;
    private final State state;

    Shop(ApiServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register(Map<String, ApiServer.Api> m) {
        m.put("app_7_7.py/applist", this::appList);
        m.put("app_7_7.py/get_order_certificate_7_7", this::certificateOrder);
        m.put("app_7_7.py/get_order_by_tradeno_7_7", this::orderByTradeNo);
        for (String type : new String[] {"calculate", "assign_payment", "assign_tax", "renewal", "recharge"}) {
            String name = type.equals("calculate") ? "file_calculate" : type;
            m.put("ppan_alipay.py/get_order_" + name, r -> ppanOrder(r, type));
            if (!type.equals("recharge")) m.put("ppan_pay.py/pay_" + name, r -> pay(r, type));
        }
        m.put("ppan_pay.py/withdraw", this::withdraw);
        m.put("money.py/get_package", this::packages);
        m.put("psou_group.py/get_mine", this::groups);
        m.put("op.py/get_apk", this::apks);
    }

    /** The effects of a paid order: a certificate runs its days longer, a recharge adds to the balance. */
    static void settle(State state, State.Order o) {
        if (o.paid) return;
        o.paid = true;
        State.Device d = state.device(o.mid);
        if (o.type.equals("psou_certification")) {
            long from = Math.max(System.currentTimeMillis(), d.certificates.getOrDefault(o.certId, 0L));
            d.certificates.put(o.certId, from + o.days * 86400000L);
        } else if (o.type.equals("recharge")) {
            d.balance += o.price;
        }
    }

    private JSONObject cert(String certId) {
        JSONArray certs = state.catalog.optJSONArray("certificates");
        for (int i = 0; i < certs.length(); i++) {
            if (certs.optJSONObject(i).optString("cert_id").equals(certId)) return certs.optJSONObject(i);
        }
        return null;
    }

    /**
     * The apps, the withdraw app with this device's balance in whole yuan (its "total", the unit
     * ppan_pay.py/withdraw takes), and the certificates with the days this device has left
     * ("expired"; absent when not held).
     */
    private JSONObject appList(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        JSONArray apps = new JSONArray();
        JSONArray list = state.catalog.getJSONArray("apps");
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            JSONObject param = new JSONObject(a.getJSONObject("param").toString());
            if (a.getString("aid").equals("withdraw")) param.getJSONObject("extras").put("total", (int) (me.balance / 100));
            apps.put(new JSONObject(a.toString()).put("param", param.toString()));
        }
        JSONArray certs = new JSONArray();
        JSONArray all = state.catalog.getJSONArray("certificates");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            JSONObject out = new JSONObject().put("cert_id", c.getString("cert_id")).put("name", c.getString("name"))
                    .put("desc", c.optString("desc")).put("icon", c.optString("icon")).put("help", c.optString("help"))
                    .put("price", State.money(c.getLong("price")));
            if (me.hasCertificate(c.getString("cert_id"))) {
                long left = me.certificates.get(c.getString("cert_id")) - System.currentTimeMillis();
                out.put("expired", (int) Math.max(1, (left + 86399999L) / 86400000L));
            }
            certs.put(out);
        }
        return Accounts.ok().put("list", apps).put("certificates", certs);
    }

    private JSONObject orderData(State.Order o, State.Device payer) throws Exception {
        String info = "out_trade_no=" + o.tradeNo + "&subject=" + o.title + "&total_amount=" + State.money(o.price);
        return new JSONObject().put("trade_no", o.tradeNo).put("title", o.title).put("desc", o.desc)
                .put("price", State.money(o.price)).put("money", State.money(payer.balance)).put("order_info", info)
                .put("paid", o.paid);
    }

    private State.Order newOrder(String mid, String type, String title, String desc, long price) {
        State.Order o = new State.Order(State.newId(), mid, type, title, desc, price);
        state.orders.put(o.tradeNo, o);
        return o;
    }

    /** A certificate order (psou_param {mid, cert_id}) for the named device, or the caller. */
    private JSONObject certificateOrder(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        JSONObject param = r.json("psou_param");
        JSONObject c = cert(param.optString("cert_id"));
        if (c == null) throw new ApiServer.Refused(1, "没有该功能");
        String mid = param.optString("mid", me.mid);
        if (!state.devices.containsKey(mid)) throw new ApiServer.Refused(1, "该设备不存在");
        State.Order o = newOrder(mid, "psou_certification", c.getString("name"), c.optString("desc"), c.getLong("price"));
        o.certId = c.getString("cert_id");
        o.days = c.optInt("days", 365);
        return Accounts.ok().put("data", orderData(o, me));
    }

    /** Another device's unpaid order (psou_param {trade_no}), as its QR code names it. */
    private JSONObject orderByTradeNo(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        State.Order o = state.orders.get(r.json("psou_param").optString("trade_no"));
        if (o == null) throw new ApiServer.Refused(1, "订单不存在");
        if (o.paid) throw new ApiServer.Refused(1, "订单已支付");
        return Accounts.ok().put("data", orderData(o, me));
    }

    /** A ppan order: recharge takes "money" (yuan) or a package "id"; the others cost the list price times "count". */
    private JSONObject ppanOrder(ApiServer.Req r, String type) throws Exception {
        State.Device me = r.me();
        JSONObject param = r.json("ppan_param");
        long price;
        String title;
        if (type.equals("recharge")) {
            JSONObject pack = find(state.catalog.getJSONArray("packages"), "id", param.optString("id"));
            price = pack != null ? pack.getLong("price") : Math.round(param.optDouble("money", 0) * 100);
            if (price <= 0) throw new ApiServer.Refused(1, "充值金额错误");
            title = "余额充值";
        } else {
            price = state.catalog.getJSONObject("prices").getLong(type) * Math.max(1, param.optInt("count", 1));
            title = state.catalog.getJSONObject("titles").getString(type);
        }
        State.Order o = newOrder(me.mid, type, title, param.toString(), price);
        return Accounts.ok().put("data", orderData(o, me));
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (int i = 0; i < list.length(); i++) {
            if (list.optJSONObject(i).optString(key).equals(value)) return list.optJSONObject(i);
        }
        return null;
    }

    /** Pays the caller's own order of this type (ppan_param {trade_no}) from the balance. */
    private JSONObject pay(ApiServer.Req r, String type) throws Exception {
        State.Device me = r.me();
        State.Order o = state.orders.get(r.json("ppan_param").optString("trade_no"));
        if (o == null || !o.mid.equals(me.mid) || !o.type.equals(type)) throw new ApiServer.Refused(1, "订单不存在");
        if (!o.paid) {
            if (me.balance < o.price) throw new ApiServer.Refused(1, "余额不足");
            me.balance -= o.price;
            settle(state, o);
        }
        return Accounts.ok().put("trade_no", o.tradeNo).put("money", State.money(me.balance));
    }

    /** Moves money (whole yuan) out of the balance to an Alipay account. */
    private JSONObject withdraw(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        long cents = r.num("money") * 100L;
        if (cents <= 0 || r.str("account").trim().isEmpty()) throw new ApiServer.Refused(1, "请输入金额和支付宝账号");
        if (cents > me.balance) throw new ApiServer.Refused(1, "余额不足");
        me.balance -= cents;
        return Accounts.ok().put("money", State.money(me.balance));
    }

    /** Recharge packages: [id, Base64 of {id, name, price, desc}, time]. */
    private JSONObject packages(ApiServer.Req r) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray list = state.catalog.getJSONArray("packages");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            JSONObject item = new JSONObject().put("id", p.getString("id")).put("name", p.getString("name"))
                    .put("price", State.money(p.getLong("price"))).put("desc", p.optString("desc"));
            String b64 = Base64.getEncoder().encodeToString(item.toString().getBytes("utf-8"));
            out.put(new JSONArray().put(p.getString("id")).put(b64).put(State.time(state.started.getTime())));
        }
        return Accounts.ok().put("data", out);
    }

    /** The groups the caller owns or is a member of. */
    private JSONObject groups(ApiServer.Req r) throws Exception {
        State.Device me = r.me();
        JSONArray out = new JSONArray();
        for (State.Group g : state.groups) {
            if (!g.ownerMid.equals(me.mid) && !g.members.contains(me.mid)) continue;
            State.Device owner = state.device(g.ownerMid);
            out.put(new JSONObject().put("gid", g.gid).put("max_nodes", g.maxNodes).put("owner_mid", g.ownerMid)
                    .put("avatar", owner.avatar == null ? "" : server.url("avatar/" + owner.mid + ".jpg"))
                    .put("nickname", owner.nickname).put("expired", State.time(g.expired.getTime())));
        }
        return Accounts.ok().put("data", new JSONObject().put("group", out));
    }

    /** The recommended apks, downloadable from the served folder. */
    private JSONObject apks(ApiServer.Req r) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray list = state.catalog.getJSONArray("apks");
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            File f = server.servedFile(a.getString("file"));
            out.put(new JSONObject().put("name", a.getString("name")).put("desc", a.optString("desc")).put("icon", a.optString("icon"))
                    .put("download_url", server.fileUrl(a.getString("file"))).put("filesize", f == null ? "0" : String.valueOf(f.length())));
        }
        return Accounts.ok().put("mailto", state.catalog.optString("mailto")).put("list", out);
    }
}
