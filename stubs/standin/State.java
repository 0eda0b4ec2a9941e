package standin;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the stand-in API server keeps in memory: devices (mids, tokens, cookies, profiles, follows,
 * messages, feeds, certificates, balance), orders, saved searches, and the shipped data set of
 * magnets, web pages and the catalog (apps, certificates, apks, packages). Tests read and seed it
 * through {@link ApiServer#state}.
 */
public final class State {
    /** Items per page of every paged list. */
    public static final int PAGE = 20;

    /** A device of the network: one app install, known by its mid. */
    public static final class Device {
        public String mid;
        public String token = "";
        public String cookie = "";
        public String nickname = "";
        public String desc = "";
        public byte[] avatar;
        public String brand = "";
        public String deviceName = "";
        public String location = "";
        /** The address it last called from; devices sharing one are neighbours. */
        public String address = "";
        public boolean online;
        public final LinkedHashSet<String> follows = new LinkedHashSet<>();
        /** Messages not yet fetched by op.py/get_msg, oldest first. */
        public final List<JSONObject> inbox = new ArrayList<>();
        /** Shared web pages and texts (web and user feed), newest first. */
        public final List<JSONObject> webFeed = new ArrayList<>();
        /** Resources it published (resource feed), newest first. */
        public final List<JSONObject> resources = new ArrayList<>();
        /** Published QR codes, newest first. */
        public final List<JSONObject> qrFeed = new ArrayList<>();
        /** Certificate id to the time (ms) it runs out. */
        public final Map<String, Long> certificates = new HashMap<>();
        /** Balance in cents; it starts at nothing. */
        public long balance;

        Device(String mid) {
            this.mid = mid;
        }

        public boolean hasCertificate(String certId) {
            Long until = certificates.get(certId);
            return until != null && until > System.currentTimeMillis();
        }
    }

    /** An order: a certificate, a recharge or one of the ppan items. */
    public static final class Order {
        public final String tradeNo;
        public String mid;
        /** psou_certification, calculate, assign_payment, assign_tax, renewal or recharge. */
        public final String type;
        public final String title;
        public final String desc;
        public final long price;
        public String certId = "";
        public int days;
        public boolean paid;

        Order(String tradeNo, String mid, String type, String title, String desc, long price) {
            this.tradeNo = tradeNo;
            this.mid = mid;
            this.type = type;
            this.title = title;
            this.desc = desc;
            this.price = price;
        }
    }

    /** A group a device owns or belongs to (psou_group.py/get_mine). */
    public static final class Group {
        public final String gid = newId();
        public String ownerMid = "";
        public int maxNodes = 5;
        public final LinkedHashSet<String> members = new LinkedHashSet<>();
        public Date expired = new Date();
    }

    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Group> groups = new ArrayList<>();
    /** sid to {mid, compounds, time} of the searches the devices ran. */
    public final Map<String, JSONObject> searches = new LinkedHashMap<>();
    public final List<JSONObject> magnets = new ArrayList<>();
    public final List<JSONObject> webpages = new ArrayList<>();
    /** qid to the published QR image (JPEG). */
    public final Map<String, byte[]> qrImages = new HashMap<>();
    public final JSONObject catalog;
    public final Date started = new Date();

    State() throws Exception {
        catalog = new JSONObject(read("catalog.json"));
        addAged(magnets, new JSONArray(read("magnets.json")));
        addAged(webpages, new JSONArray(read("webpages.json")));
    }

    /** Data items carry their age in hours; they get a create time counted back from now. */
    private void addAged(List<JSONObject> into, JSONArray list) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            o.put("time", started.getTime() - o.optLong("age_hours") * 3600000L);
            into.add(o);
        }
    }

    /** A data file from the class path (standin/data/), else from stubs/standin/data/ on disk. */
    static String read(String name) throws Exception {
        try (InputStream in = State.class.getResourceAsStream("data/" + name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String dir = System.getProperty("standin.data", "stubs/standin/data");
        File f = new File(dir, name);
        for (File d = new File("").getAbsoluteFile(); !f.exists() && d != null; d = d.getParentFile()) {
            f = new File(new File(d, dir), name);
        }
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The time format the app parses (TimestampRecord; the seconds pattern reads its prefix). */
    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(new Date(ms));
    }

    public static String money(long cents) {
        return String.format(java.util.Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    /** One page of a list. */
    public static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, page) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** The device a mid names, registered on first sight. */
    public synchronized Device device(String mid) {
        Device d = devices.get(mid);
        if (d == null) {
            d = new Device(mid);
            devices.put(mid, d);
        }
        return d;
    }

    public synchronized Device byCookie(String cookie) {
        if (cookie == null || cookie.isEmpty()) return null;
        for (Device d : devices.values()) if (cookie.equals(d.cookie)) return d;
        return null;
    }

    public synchronized Device byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Device d : devices.values()) if (token.equals(d.token)) return d;
        return null;
    }

    /**
     * Moves a device (its token's account) to a new mid, in place of the empty device registered
     * under that mid, and renames every mention of the old one.
     */
    public synchronized void rename(Device d, String mid) throws Exception {
        String old = d.mid;
        devices.remove(old);
        d.mid = mid;
        devices.put(mid, d);
        for (Device o : devices.values()) {
            if (o.follows.remove(old)) o.follows.add(mid);
            for (List<JSONObject> list : List.of(o.webFeed, o.resources, o.qrFeed, o.inbox)) {
                for (JSONObject item : list) if (old.equals(item.optString("mid"))) item.put("mid", mid);
            }
        }
        for (Order o : orders.values()) if (old.equals(o.mid)) o.mid = mid;
        for (Group g : groups) {
            if (old.equals(g.ownerMid)) g.ownerMid = mid;
            if (g.members.remove(old)) g.members.add(mid);
        }
        for (JSONObject search : searches.values()) if (old.equals(search.optString("mid"))) search.put("mid", mid);
    }

    /** Seeds another device of the network, as tests need (it is online when asked). */
    public synchronized Device addDevice(String nickname, boolean online) {
        Device d = device(newId());
        d.nickname = nickname;
        d.online = online;
        return d;
    }

    /** Finds a feed item by cid (or a QR code by qid) in every device's lists. */
    public synchronized JSONObject findItem(String key, String id) {
        for (Device d : devices.values()) {
            for (List<JSONObject> list : List.of(d.webFeed, d.resources, d.qrFeed)) {
                for (JSONObject o : list) if (id != null && id.equals(o.optString(key))) return o;
            }
        }
        return null;
    }
}
