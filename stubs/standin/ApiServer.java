/*
 * Stand-in for the app's own API server (the real one can't be had), on loopback. It answers the
 * server-config request ("x"/"y") and the API paths the app calls (m.py, u.py, neighbor.py, op.py,
 * feed*.py, post/*, qr.py, app_7_7.py, ppan_*.py, money.py, psou_group.py, s.py, compound.py,
 * magnet.py, fanyi.py) in the app's wire format (unnamed.HttpRequest: GET query or POST form body,
 * JSON replies with "ret"), keeping its state in memory (State), and serves plain files from a
 * folder under /files/. Certificates are granted only when an order is paid, a balance starts at
 * nothing, and only a test's own markPaid call pays an order: nothing else does.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public final class ApiServer {
    /** An API path's handler. */
    interface Api {
        JSONObject call(Req r) throws Exception;
    }

    /** A refusal: the reply carries this ret and msg. */
    static final class Refused extends RuntimeException {
        final int ret;

        Refused(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    /** One call: its api path, its parameters (query and form body merged), its raw body. */
    final class Req {
        final String api;
        final Map<String, String> p = new HashMap<>();
        byte[] body = new byte[0];
        String cookie = "";
        String address = "";
        /** The address this server was reached on. */
        String local = "";

        Req(String api) {
            this.api = api;
        }

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A parameter holding JSON text; missing or broken text gives an empty object. */
        JSONObject json(String key) {
            try {
                return new JSONObject(str(key));
            } catch (Exception e) {
                return new JSONObject();
            }
        }

        /** The logged-in device the cookie names; without one the app is told to sync again (ret -1). */
        State.Device me() {
            State.Device d = state.byCookie(cookie);
            if (d == null) throw new Refused(-1, "登录已失效");
            d.address = address;
            return d;
        }
    }

    public final State state;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Api> apis = new HashMap<>();
    private volatile File files;

    private ApiServer(int port, File files) throws Exception {
        this.state = new State();
        this.files = files;
        new Accounts(this).register(apis);
        new Feeds(this).register(apis);
        new Shop(this).register(apis);
        new Search(this).register(apis);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-api");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on loopback; port 0 takes any free port. */
    public static ApiServer start(int port) throws Exception {
        return new ApiServer(port, null);
    }

    /** Starts on loopback and serves the files under filesDir at /files/. */
    public static ApiServer start(int port, File filesDir) throws Exception {
        return new ApiServer(port, filesDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The folder whose files GET /files/... serves. */
    public void serveFiles(File dir) {
        files = dir;
    }

    /** http://loopback-address:port/ followed by path. */
    public String url(String path) {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/" + path;
    }

    /** The url of a file under the served folder. */
    public String fileUrl(String relative) {
        return url("files/" + relative);
    }

    /** For tests only: pays an order, with the effects of payment. False when there is no such order. */
    public boolean markPaid(String tradeNo) {
        synchronized (state) {
            State.Order o = state.orders.get(tradeNo);
            if (o == null) return false;
            Shop.settle(state, o);
            return true;
        }
    }

    /** For tests: seeds a device's shared page (its web feed) or, with resource, its resource feed. */
    public JSONObject addShare(State.Device d, boolean resource, String title, String url, String desc) throws Exception {
        synchronized (state) {
            return Feeds.addShare(d, resource ? d.resources : d.webFeed, resource ? "resource" : "web", title, url, desc);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                sendFile(ex, URLDecoder.decode(path.substring(6), "utf-8"));
                return;
            }
            if (path.startsWith("avatar/") || path.startsWith("qr/")) {
                sendImage(ex, path);
                return;
            }
            Api api = null;
            String name = path;
            for (int i = 0; api == null && i >= 0; i = path.indexOf('/', i + 1)) {
                name = i == 0 ? path : path.substring(i + 1);
                api = apis.get(name);
            }
            if (api == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no api " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = read(ex, name);
            JSONObject reply;
            try {
                synchronized (state) {
                    reply = api.call(r);
                }
            } catch (Refused e) {
                reply = new JSONObject().put("ret", e.ret).put("msg", e.getMessage());
            }
            String type = reply.has("html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            String text = reply.has("html") ? reply.getString("html") : reply.toString();
            send(ex, 200, type, text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req read(HttpExchange ex, String api) throws IOException {
        Req r = new Req(api);
        r.address = ex.getRemoteAddress().getAddress().getHostAddress();
        r.local = ex.getLocalAddress().getAddress().getHostAddress();
        form(ex.getRequestURI().getRawQuery(), r.p);
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(new ByteArrayInputStream(in.readAllBytes()));
        }
        r.body = in.readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("application/octet-stream") && !type.startsWith("image/")) {
            form(new String(r.body, StandardCharsets.UTF_8), r.p);
        }
        String cookie = ex.getRequestHeaders().getFirst("cookie");
        r.cookie = !r.str("cookie").isEmpty() ? r.str("cookie") : cookie != null ? cookie : r.str("ppan_cookie");
        return r;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "utf-8"), URLDecoder.decode(v, "utf-8"));
            } catch (IllegalArgumentException e) {
                // not form text (a raw body sent under a form type): no parameter
            }
        }
    }

    private void sendImage(HttpExchange ex, String path) throws IOException {
        String id = path.substring(path.indexOf('/') + 1).replaceFirst("\\.jpg$", "");
        byte[] data = null;
        synchronized (state) {
            if (path.startsWith("avatar/")) {
                State.Device d = state.devices.get(id);
                if (d != null) data = d.avatar;
            } else {
                data = state.qrImages.get(id);
            }
        }
        if (data == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, "image/jpeg", data);
    }

    /** A file under the served folder, or null. */
    File servedFile(String relative) {
        File f = files == null || relative.contains("..") ? null : new File(files, relative);
        return f != null && f.isFile() ? f : null;
    }

    /** A file under the served folder, with byte ranges ("bytes=N-") for resumed downloads. */
    private void sendFile(HttpExchange ex, String relative) throws IOException {
        File f = servedFile(relative);
        if (f == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        long length = f.length();
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            from = Long.parseLong(range.substring(6, range.indexOf('-')));
            if (from >= length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        }
        String name = f.getName().toLowerCase();
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : name.endsWith(".ts") ? "video/mp2t"
                : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(from > 0 ? 206 : 200, length - from);
        try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
