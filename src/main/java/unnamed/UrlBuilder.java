/*
 * Assembles a request URL from the endpoint uri plus an optional subdomain, path and query
 * parameters. For subdomain routing it may add a Host header and rewrite the base URL. buildUrl
 * starts from scheme, host and port, then applies the subdomain rules, then the encoded path, then
 * the query. Failures are rethrown through sneakyThrow, and a missing uri is reported through
 * throwIllegalArgumentMessage.
 */
package unnamed;

import android.net.InetAddresses;
import android.text.TextUtils;

import java.net.URI;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UrlBuilder extends RequestBase {
    public URI uri;
    public boolean secure;
    public String path;
    public String fragment;
    public int port;
    public boolean defaultFlag = true;
    public final LinkedHashMap queryParams = new LinkedHashMap();
    public String subdomain;
    public EndpointCallback endpointListener;
    public boolean useSubdomain = false;

    public UrlBuilder() {
    }

    public final String buildUrl() {
        try {
            int configLevel = DebugConfig.level;
            String query = null;

            if (this.uri != null) {
                String protocol = this.uri.getScheme();
                String host = this.uri.getHost();
                String path = this.uri.getPath();
                String port = this.uri.getPort() != -1 ? String.valueOf(this.uri.getPort()) : null;

                if (TextUtils.isEmpty(host)) {
                    this.uri.toString();
                    int emptyHostLevel = HttpLog.level;
                }

                int hostLevel = HttpLog.level;
                String baseUrl = protocol + "://" + host;
                if (!TextUtils.isEmpty(port)) {
                    baseUrl = StringUtils.concat(baseUrl, ":", port);
                }

                boolean individualSubdomainNeeded = false;
                boolean knownDomain = false;

                if (!TextUtils.isEmpty(this.subdomain)) {
                    if (!TextUtils.isEmpty(host)) {
                        for (int i = 0; i < 3; i++) {
                            String suffix = AliyunDomains.DOMAINS[i];
                            if (host.toLowerCase().endsWith(suffix)) {
                                String subdomainHost = TextHelper.appendThree(new StringBuilder(), this.subdomain, ".", host);
                                int domainLevel = HttpLog.level;
                                addHeader("Host", subdomainHost);
                                knownDomain = true;

                                if (!TextUtils.isEmpty(null)) {
                                    baseUrl = protocol + "://" + (String) null;
                                } else {
                                    baseUrl = protocol + "://" + subdomainHost;
                                }

                                break;
                            }
                        }
                    }

                    if (!knownDomain) {
                        if (this.useSubdomain) {
                            baseUrl = TextHelper.appendThree(new StringBuilder().append(protocol).append("://"),
                                    this.subdomain, ".", host);
                        } else {
                            if (host == null) {
                                throw new Exception("host is null");
                            }
                            if (InetAddresses.isNumericAddress(host)) {
                                if (TextUtils.isEmpty(null)) {
                                    individualSubdomainNeeded = true;
                                } else {
                                    addHeader("Host", null);
                                }
                            }
                        }
                    }
                }

                if (individualSubdomainNeeded) {
                    // The subdomain is joined to the base through the same ImageUris builder that
                    // the path uses below, so it comes before the path.
                    baseUrl = ImageUris.newBuilder(baseUrl, "/").append(this.subdomain).toString();
                }

                if (!TextUtils.isEmpty(this.path)) {
                    // The path is encoded before it is joined and always follows any subdomain
                    // part.
                    String encodedPath = UrlEncoder.encode(this.path);

                    baseUrl = ImageUris.newBuilder(baseUrl, "/").append(encodedPath).toString();
                }

                if (this.queryParams != null && !this.queryParams.isEmpty()) {
                    StringBuilder content = new StringBuilder();
                    boolean firstParam = true;

                    for (Map.Entry entry : (Set<Map.Entry>) this.queryParams.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();

                        if (!firstParam) {
                            content.append("&");
                        }

                        // Parameters keep insertion order. A null or empty value writes the key
                        // alone, so {a:"1", b:""} gives "a=1&b".
                        content.append(UrlEncoder.encode(key));

                        if (!TextUtils.isEmpty(value)) {
                            content.append("=").append(UrlEncoder.encode(value));
                        }

                        firstParam = false;
                    }

                    query = content.toString();
                }

                HeaderMap headers = this.headers;
                for (String name : (Set<String>) headers.keySet()) {
                    String value = (String) headers.get(name);
                }

                int finalLevel = HttpLog.level;
                String urlString;

                // A non-empty query is joined to the base with "?"; otherwise the base is returned
                // as is.
                if (TextUtils.isEmpty(query)) {
                    urlString = baseUrl;
                } else {
                    urlString = StringUtils.concat(baseUrl, "?", query);
                }

                return urlString;
            }

            Preconditions.throwIllegalArgumentMessage("Endpoint haven't been set!");
            return null;
        } catch (Throwable thrown) {
            // This lets checked exceptions, such as the "host is null" Exception, leave buildUrl
            // unwrapped without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
