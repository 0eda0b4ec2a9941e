/*
 * Collects a request's parts in mutable fields, and prepare then derives the url, the content and
 * the default Content-Type. The reply comes back through onSuccess or onError. Both post an
 * HttpEvent tagged with api, so subscribers always get a JSON object, either the server's or one
 * built with ret and msg.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the API server: http://host:port/basePath+api. params and rawParams go into the
 * query (params URL-encoded, rawParams as given); a POST sends them as its form body unless it
 * has bodyParams (then those are the body) or a raw body (requestType 1). The reply is posted on
 * the event bus as an {@link HttpEvent} named by the api path.
 */
public class HttpRequest {
    public String host;
    public int port;
    public String basePath;
    public String api;
    public int requestCode;
    /** The server's ip when the config named one; the url then uses it and "host" stays the name. */
    public String ip;
    public String method;
    public String url;
    public String content;
    public ByteArrayOutputStream body;
    public int requestType = 3;
    public final HashMap headers = new HashMap();
    /**
     * These are plain HashMaps, so the order of keys in the query and body is not fixed.
     */
    public final HashMap params = new HashMap();
    public final HashMap rawParams = new HashMap();
    public final HashMap bodyParams = new HashMap();

    public HttpRequest(String host, int port, String basePath, String api, int requestCode) {
        this.host = host;
        this.port = port;
        // A null basePath becomes empty so that prepare can concatenate it.
        this.basePath = basePath == null ? "" : basePath;
        this.api = api;
        this.requestCode = requestCode;
    }

    public final void addParam(String key, String value) {
        params.put(key, value);
    }

    public final void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Joins entries as k=v separated by &, and a null value becomes empty; encoding writes a space
     * as +, so {q: "a b"} gives q=a+b, or q=a b unencoded.
     */
    private static String form(Map map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Object k : map.keySet()) {
            Object v = map.get(k);
            String value = v == null ? "" : String.valueOf(v);
            if (sb.length() > 0) sb.append('&');
            try {
                sb.append(encode ? URLEncoder.encode(String.valueOf(k), "utf-8") : k).append('=')
                        .append(encode ? URLEncoder.encode(value, "utf-8") : value);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }

    /** Builds url and content from the fields; the sender calls it just before sending. */
    public void prepare() {
        String query = form(params, true);
        String raw = form(rawParams, false);
        // Encoded params come first, then raw ones: a=1 and t=x|y give a=1&t=x|y.
        if (query.length() > 0 && raw.length() > 0) query = query + "&" + raw;
        else if (raw.length() > 0) query = raw;
        String path = basePath + api;
        // Only ensures a leading slash: basePath "api" with api "/login" gives /api/login, because
        // nothing is inserted between the two parts.
        if (!path.startsWith("/")) path = "/" + path;
        String target = ip != null && ip.length() > 0 ? ip : host;
        url = "http://" + target + ":" + port + path;
        // Only the exact lowercase "post" counts, so "POST" takes the query-in-url path.
        boolean post = "post".equals(method);
        // The query goes into the url unless this is a form POST without bodyParams; in that case
        // the query becomes the body.
        if (!post || requestType == 1 || !bodyParams.isEmpty()) {
            if (query.length() > 0) url = url + "?" + query;
            // content is assigned only on POST paths, so any other method leaves it as it was.
            if (post && requestType != 1) content = form(bodyParams, true);
        } else {
            content = query;
        }
        // A Content-Type that was set explicitly is kept, and raw-body POSTs get none from here.
        if (post && requestType != 1 && !headers.containsKey("Content-Type")) {
            headers.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        }
    }

    public void onSuccess(String text) {
        JSONObject json;
        int type = 1;
        try {
            // A null text throws NullPointerException, which is caught like malformed JSON.
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            type = 2;
            // A reply that is not JSON becomes type 2 with ret -2 and the raw text as msg.
            json = reply(-2, text);
        }
        EventBus.getDefault().post(new HttpEvent(type, api, json));
    }

    public void onError(HttpError error) {
        // A failure becomes ret -3 with a msg such as "404 Not Found", or "0 " when no status came
        // back.
        EventBus.getDefault().post(new HttpEvent(2, api, reply(-3, error.statusCode + " " + error.message)));
    }

    private static JSONObject reply(int ret, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", ret);
            json.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
