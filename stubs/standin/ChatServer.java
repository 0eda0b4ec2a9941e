/*
 * Stand-in for the chat service (https://api.chat-service.example), a generative story service that
 * no package provides. A plain HTTP server on loopback that answers only from the data files it ships
 * (standin/chat/ on the class path, else stubs/standin/chat/ on disk), in the formats the app parses:
 * POST /chat/play {"scene"} gives {"ret":0,"scene":{...}} from scene/<name>.json ("{base}" there becomes
 * this server's address); GET /chat/res/<path> gives the images listed in images.txt (solid-colour
 * PNGs made at start) and /chat/res/pack.zip, the resource pack holding them all; /chat/feed,
 * /chat/search, /chat/get_ins (ins/<param.ins or get_ins>.txt), /chat/stream_ins_story_card
 * (card/<story_card>/start.txt) and /chat/do (card/<story_card>/<chosen option>.txt) answer as
 * server-sent chat.completion.chunk events, one <pchat_ins> line of the file per event, then [DONE].
 * /chat/do only takes an option that the part last sent to this session (the client's "token" header,
 * else its address, and the story card) offered. POST /account/google/auth trades an ID token for a
 * session token: a JWT signed with HMAC-SHA256 under a key made at start, with an expiry, that verify
 * checks. The app is pointed here by the system property pchat.api.base (ClientInterceptor).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatServer {
    private static final Pattern PROGRESSION = Pattern.compile("<progression>(.*?)</progression>");

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** Served files under /chat/res/: the images and pack.zip. */
    private final Map<String, byte[]> res = new ConcurrentHashMap<>();
    /** "session|story card" to the card part last sent. */
    private final Map<String, String> parts = new ConcurrentHashMap<>();
    private final Map<String, String> lastBodies = new ConcurrentHashMap<>();
    private final byte[] key = new byte[32];
    private volatile long sessionSeconds = 3600;
    private int nextStatus;
    private String nextBody;

    private ChatServer(int port) throws Exception {
        new SecureRandom().nextBytes(key);
        ByteArrayOutputStream pack = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(pack)) {
            for (String line : read("images.txt").split("\r?\n")) {
                String[] f = line.trim().split("\\s+"); // path WxH RRGGBB
                if (f.length < 3) continue;
                String[] size = f[1].split("x");
                BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < image.getHeight(); y++)
                    for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, Integer.parseInt(f[2], 16));
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                res.put(f[0], png.toByteArray());
                zip.putNextEntry(new ZipEntry(f[0]));
                zip.write(png.toByteArray());
                zip.closeEntry();
            }
        }
        res.put("pack.zip", pack.toByteArray());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on this port (0: a free one). */
    public static ChatServer start(int port) throws Exception {
        return new ChatServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The next request, whatever its path, is answered with this status and a {"ret","msg"} body. */
    public void failNext(int status) {
        answerNext(status, "{\"ret\":" + status + ",\"msg\":\"stand-in failure\"}");
    }

    /** The next request, whatever its path, is answered with this status and JSON body. */
    public synchronized void answerNext(int status, String body) {
        nextStatus = status;
        nextBody = body;
    }

    /** The body of the last request to this path, or null. */
    public String lastBody(String path) {
        return lastBodies.get(path);
    }

    /** How long session tokens issued from now on last (negative: already expired). */
    public void sessionSeconds(long seconds) {
        sessionSeconds = seconds;
    }

    /** Whether this server signed the session token and it has not expired. */
    public boolean verify(String token) {
        try {
            String[] p = token.split("\\.");
            if (p.length != 3 || !MessageDigest.isEqual(hmac(p[0] + "." + p[1]), Base64.getUrlDecoder().decode(p[2]))) return false;
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8));
            return claims.optLong("exp") > System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            lastBodies.put(path, body);
            int status;
            String forced;
            synchronized (this) {
                status = nextStatus;
                forced = nextBody;
                nextStatus = 0;
            }
            if (status != 0) {
                send(ex, status, "application/json; charset=utf-8", forced.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/chat/res/")) {
                byte[] file = res.get(path.substring(10));
                if (file == null) notFound(ex);
                else send(ex, 200, path.endsWith(".zip") ? "application/zip" : "image/png", file);
                return;
            }
            JSONObject in = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            JSONObject param = in.optJSONObject("param") == null ? new JSONObject() : in.optJSONObject("param");
            String session = ex.getRequestHeaders().getFirst("token");
            if (session == null) session = ex.getRemoteAddress().getAddress().getHostAddress();
            String card = in.has("story_card") ? in.optString("story_card") : param.optString("story_card");
            switch (path) {
                case "/chat/play": {
                    String scene = read("scene/" + in.optString("scene") + ".json");
                    JSONObject out = new JSONObject().put("ret", scene == null ? 1 : 0);
                    if (scene != null) out.put("scene", new JSONObject(scene.replace("{base}", baseUrl())));
                    else out.put("msg", "unknown scene");
                    json(ex, 200, out);
                    return;
                }
                case "/chat/feed":
                    stream(ex, read("ins/feed.txt"));
                    return;
                case "/chat/search":
                    stream(ex, read("ins/search.txt"));
                    return;
                case "/chat/get_ins":
                    stream(ex, read("ins/" + param.optString("ins", "get_ins") + ".txt"));
                    return;
                case "/chat/stream_ins_story_card": {
                    String start = read("card/" + card + "/start.txt");
                    if (start != null) parts.put(session + "|" + card, "start");
                    stream(ex, start);
                    return;
                }
                case "/chat/do": {
                    JSONArray messages = in.optJSONArray("messages");
                    JSONObject message = messages == null ? null : messages.optJSONObject(0);
                    Matcher m = PROGRESSION.matcher(message == null ? "" : message.optString("content"));
                    String option = m.find() ? m.group(1) : "";
                    String current = parts.get(session + "|" + card);
                    String sent = current == null ? null : read("card/" + card + "/" + current + ".txt");
                    if (option.isEmpty() || sent == null || !sent.contains("<cmd>add_option " + option + "</cmd>")) {
                        json(ex, 409, new JSONObject().put("ret", 409).put("msg", "option not offered: " + option));
                        return;
                    }
                    parts.put(session + "|" + card, option);
                    stream(ex, read("card/" + card + "/" + option + ".txt"));
                    return;
                }
                case "/account/google/auth": {
                    String idToken = "";
                    for (String k : new String[]{"id_token", "idToken", "token"}) if (idToken.isEmpty()) idToken = in.optString(k);
                    if (idToken.isEmpty()) {
                        json(ex, 401, new JSONObject().put("ret", 401).put("msg", "no id token"));
                        return;
                    }
                    long now = System.currentTimeMillis() / 1000, exp = now + sessionSeconds;
                    byte[] sub = MessageDigest.getInstance("SHA-256").digest(idToken.getBytes(StandardCharsets.UTF_8));
                    String claims = new JSONObject().put("sub", b64(sub).substring(0, 16)).put("iat", now).put("exp", exp).toString();
                    String signed = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                            + b64(claims.getBytes(StandardCharsets.UTF_8));
                    json(ex, 200, new JSONObject().put("ret", 0).put("token", signed + "." + b64(hmac(signed))).put("exp", exp));
                    return;
                }
                default:
                    notFound(ex);
            }
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the answer had already begun
            }
        } finally {
            ex.close();
        }
    }

    /** Each non-blank line of the file as one chunk event, then a closing chunk and [DONE]; 404 without it. */
    private static void stream(HttpExchange ex, String text) throws Exception {
        if (text == null) {
            notFound(ex);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        String id = "chatcmpl-standin-" + System.nanoTime();
        for (String line : text.split("\r?\n")) {
            if (!line.isBlank()) event(out, id, new JSONObject().put("content", line), JSONObject.NULL);
        }
        event(out, id, new JSONObject(), "stop");
        out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void event(OutputStream out, String id, JSONObject delta, Object finish) throws Exception {
        JSONObject choice = new JSONObject().put("index", 0).put("delta", delta).put("finish_reason", finish);
        JSONObject chunk = new JSONObject().put("id", id).put("object", "chat.completion.chunk")
                .put("created", System.currentTimeMillis() / 1000).put("model", "pchat-standin")
                .put("choices", new JSONArray().put(choice));
        out.write(("data: " + chunk + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static void json(HttpExchange ex, int status, JSONObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "application/json; charset=utf-8", "{\"ret\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private byte[] hmac(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    /** A data file from the class path (standin/chat/), else from stubs/standin/chat/ on disk; null if absent. */
    static String read(String name) throws IOException {
        if (name.contains("..")) return null;
        try (InputStream in = ChatServer.class.getResourceAsStream("chat/" + name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/standin/chat/" + name);
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        return null;
    }
}
