package unnamed;

import android.text.TextUtils;

/**
 * Bound to the chat API client: points the chat service's base address at the one the setting
 * names (system property {@value #BASE_URL_SETTING}, e.g. a loopback test server) and adds the
 * client's token to each request.
 */
public final class ClientInterceptor {
    public static final String SERVICE_BASE = "https://api.chat-service.example";
    public static final String BASE_URL_SETTING = "pchat.api.base";

    public final ChatApiClient api;

    public ClientInterceptor(ChatApiClient api) {
        this.api = api;
    }

    public final ChatHttpRequest intercept(ChatHttpRequest request) {
        String base = System.getProperty(BASE_URL_SETTING);
        if (!TextUtils.isEmpty(base) && request.url.startsWith(SERVICE_BASE)) {
            String tail = request.url.substring(SERVICE_BASE.length());
            request.url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + tail;
        }
        if (!TextUtils.isEmpty(ChatApiClient.token)) {
            request.headers.put("token", ChatApiClient.token);
        }
        return request;
    }
}
