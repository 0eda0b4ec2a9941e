/*
 * Runs HTTP GET and POST requests on the thread of a given Looper and hands back either the
 * response text or an HttpError through the request's callbacks. A message with what equal to 1
 * carries an HttpRequest, and its method string selects the branch. The owner's shared parameter
 * objects are built lazily on first use. A fresh client is made from them for each request and
 * shut down in finally. Both branches fill the request's header map, execute, decode the body by
 * Content-Encoding and charset, optionally run it through ResponseDecoder, log it and report it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

/**
 * 基本的HTTP请求实现，请求分发
 *
 */
public final class HttpRequestHandler extends Handler {

        /**
         * The clients built in the constructor are replaced by a new GetClient or PostClient in
         * handleMessage before each execute. Their timeouts therefore do not apply to requests
         * sent here.
         */
        public  HttpClient getClient;
        public HttpClient postClient;

        /**
         * Holds defaultParams and longParams, which this handler creates on first use and reuses
         * on every later request.
         */
        public final HttpRequester owner;

        /**
         * Handler delivers messages on the given looper's thread. All network I/O and every
         * onSuccess or onError call therefore happen there.
         */
        public HttpRequestHandler(HttpRequester owner, Looper looper) {
            super(looper);
            this.owner = owner;

            BasicHttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 15 * 1000);
            HttpConnectionParams.setSoTimeout(httpParams, 15 * 1000);
            // One params object is reused. It holds 15-second connect and read timeouts when
            // getClient is built, then is set to 0 (no timeout) before postClient is built.
            getClient = new DefaultHttpClient(httpParams);
            HttpConnectionParams.setConnectionTimeout(httpParams, 0);
            HttpConnectionParams.setSoTimeout(httpParams, 0);
            postClient = new DefaultHttpClient(httpParams);
        }

        @Override
        public final void handleMessage(Message message) {
            HttpRequest request;
            // Only what equal to 1 is handled. The method must equal "get" or "post" exactly,
            // since the comparison is case-sensitive; other values do nothing.
            if (message.what == 1) {
                request = (HttpRequest) message.obj;

                String method = request.method;
                String host = request.host;
                HashMap headers = request.headers;
                String token = "";
                String responseText;
                if(method.equals("get")){
                    // The first request of either method builds both parameter objects with
                    // 10-second connect and read timeouts, and sets the default SSL socket
                    // factory's hostname verifier. GET tests defaultParams and POST tests
                    // longParams, but both branches create both objects.
                    if (owner.defaultParams == null) {
                        owner.defaultParams = new BasicHttpParams();
                        owner.longParams = new BasicHttpParams();
                        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                        HttpConnectionParams.setConnectionTimeout(this.owner.defaultParams, 10 * 1000);
                        HttpConnectionParams.setSoTimeout(this.owner.defaultParams, 10 * 1000);

                        HttpConnectionParams.setConnectionTimeout(owner.longParams, 10 * 1000);
                        HttpConnectionParams.setSoTimeout(owner.longParams, 10 * 1000);
                    }
                    // A null default proxy on the shared params means routes planned from them use
                    // no proxy from these params, whatever was set before.
                    ConnRouteParams.setDefaultProxy(owner.defaultParams, null);
                    // A new client is built for every request; its connection manager is shut down
                    // in the finally block below.
                    getClient = new GetClient(owner.defaultParams);
                    HttpGet httpGet = new HttpGet();
                    responseText = null;
                    int port=request.port;

                    // The caller's map is changed in place. gzip is requested unless
                    // accept-encoding is present, accept is always overwritten with text/html, and
                    // host is added only when missing. The key checks are case-sensitive, so a
                    // caller key such as "Accept-Encoding" is not matched.
                    if (!headers.containsKey("accept-encoding")) {
                        headers.put("accept-encoding", "gzip");
                    }

                    headers.put("accept", "text/html");
                    if (!headers.containsKey("host"))
                        headers.put("host",  String.format(Locale.getDefault(), "", new Object[]{host, port}));

                    // TextUtils.isEmpty treats null and "" alike. Such a url gets connection
                    // close; a null url then makes new URI throw inside the try, which ends in
                    // onError.
                    if (TextUtils.isEmpty(request.url)) {
                        headers.put("connection", "close");
                    } else {
                        // Secure requests carry the credential that config.json's https_authorization
                        // holds; without one none is sent.
                        com.p2p.main.HSApplication app = com.p2p.main.HSApplication.instance;
                        // Read on every request. With no application instance the value is empty,
                        // so no Authorization header is added.
                        String authorization = app == null ? "" : app.statsMgr.getString("https_authorization", "");
                        if (request.url.toLowerCase().startsWith("https://") && !authorization.isEmpty()) {
                            headers.put("Authorization", authorization);
                        }
                        headers.put("connection", "keep-alive");
                    }

                    // addHeader appends, so each map entry becomes its own header line. Values
                    // must be Strings. This loop runs before the try, so a failing cast throws out
                    // of handleMessage instead of reaching onError.
                    Iterator it = headers.keySet().iterator();
                    Object key;
                    while (it.hasNext()) {
                        key = it.next();
                        httpGet.addHeader((String) key, (String) headers.get(key));
                    }


                    request.prepare();
                    LogUtil.debug("KK_PSOU", String.format(Locale.getDefault(), "", new Object[]{Long.valueOf(Thread.currentThread().getId()), request.url}));
                    try {
                        httpGet.setURI(new URI(request.url));

                        // Setting http.virtual-host makes the client use this host and port for
                        // the Host header instead of the ones in the URL.
                        HttpHost target = new HttpHost(host, port);
                        httpGet.getParams().setParameter("http.virtual-host", target);

                        HttpResponse httpResponse = getClient.execute(httpGet);
                        if (httpResponse != null) {
                            // Only status 200 is treated as success. Any other code, including
                            // other 2xx codes, goes to onError with that status.
                            int statusCode = httpResponse.getStatusLine().getStatusCode();
                            if (statusCode == 200) {
                                InputStream inputStream = httpResponse.getEntity().getContent();
                                String contentEncoding = null;
                                String charsetEncoding = "ISO-8859-1";

                                Header[] getHeaders = httpResponse.getHeaders("Content-Encoding");
                                Header[] contentTypeHeaders = httpResponse.getHeaders("Content-Type");
                                String contentType = contentTypeHeaders.length > 0 ? contentTypeHeaders[0].getValue().toLowerCase() : "";
                                int charsetIndex;
                                // indexOf("utf-8") <= 0 is true when utf-8 is absent or at index
                                // 0; in that case the text after charset= is used, otherwise
                                // ISO-8859-1 stays. For "text/html; charset=gbk", charset= is at
                                // 11, so substring(19) gives "gbk". "text/html; charset=utf-8" and
                                // a missing Content-Type both pick utf-8.
                                if (contentTypeHeaders.length > 0 && contentType.indexOf("utf-8") <= 0) {
                                    charsetIndex = contentType.indexOf("charset=");
                                    if (charsetIndex != -1) {
                                        charsetEncoding = contentType.substring(charsetIndex + 8, contentType.length());
                                    }
                                } else {
                                    charsetEncoding = "utf-8";
                                }

                                if (getHeaders.length > 0) {
                                    contentEncoding = getHeaders[0].getValue();
                                }

                                // Content-Encoding chooses the path. gzip, in any case, is
                                // inflated and decoded with the charset above. Any other encoding
                                // gives an empty string. Without the header, the raw stream goes
                                // to HttpRequester.readStream and the charset is not used.
                                if (contentEncoding != null) {
                                    if (contentEncoding.toLowerCase().equals("gzip")) {
                                        ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(4096);
                                        InputStream gzipInputStream = new GZIPInputStream(inputStream);
                                        byte[] blockBuffer = new byte[4096];

                                        // Reads 4096-byte blocks until read returns -1, appending
                                        // each block, so the whole inflated body is held in
                                        // memory.
                                        while (true) {
                                            int byteRead = gzipInputStream.read(blockBuffer);
                                            if (byteRead == -1) {
                                                break;
                                            }
                                            byteArrayBuffer.append(blockBuffer, 0, byteRead);
                                        }

                                        // An unsupported charset name makes the String constructor
                                        // throw. The body is then decoded as ISO-8859-1 instead of
                                        // failing the request.
                                        try {
                                            responseText = new String(byteArrayBuffer.toByteArray(), charsetEncoding.toUpperCase());
                                        } catch (Exception e) {
                                            charsetEncoding = "ISO-8859-1";
                                            responseText = new String(byteArrayBuffer.toByteArray(), charsetEncoding);
                                        }
                                    } else {
                                        responseText = "";
                                    }
                                } else {
                                    responseText = HttpRequester.readStream(inputStream);
                                }
                                // Exactly one p2p_encode header with the matching value sends the
                                // body through ResponseDecoder.decode, keyed by the first value of
                                // another response header.
                                Header[] encodeHeaders = httpResponse.getHeaders("p2p_encode");
                                if (encodeHeaders.length == 1 && encodeHeaders[0].getValue().toLowerCase().equals("")) {
                                    token = httpResponse.getHeaders("")[0].getValue();
                                    responseText = ResponseDecoder.decode(responseText, token);
                                }

                                // Logging comes before onSuccess. An exception thrown by onSuccess
                                // lands in the catch below and also triggers onError.
                                TagLoggers.getLogger("KK_PSOU").log(responseText);
                                request.onSuccess(responseText);

                            } else {
                                HttpError httpError = new HttpError();
                                // Only statusCode is set here; message keeps HttpError's default.
                                httpError.statusCode = statusCode;

                                request.onError(httpError);
                                TagLoggers.getLogger("KK_PSOU").printf("HTTP error: %s,%d\n\nURL:%s", new Object[]{httpError.message, httpError.statusCode, request.url});
                            }
                        } else {
                            // A null response gives onError an HttpError with neither field set.
                            HttpError httpError = new HttpError();
                            request.onError(httpError);
                        }
                    } catch (Exception e) {
                        // Any exception from URI parsing, execution, reading or decoding ends here
                        // and carries its localized message.
                        HttpError httpError = new HttpError();
                        httpError.message = e.getLocalizedMessage();
                        e.printStackTrace();
                        request.onError(httpError);
                    } finally {
                        // Runs after success and failure alike, releasing this request's client;
                        // the next request builds a new one.
                        getClient.getConnectionManager().shutdown();
                    }


                }else if (request.method.equals("post")) {
                    // Same lazy setup as the GET branch, but keyed on longParams.
                    if (owner.longParams == null) {
                        owner.defaultParams = new BasicHttpParams();
                        owner.longParams = new BasicHttpParams();
                        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                        HttpConnectionParams.setConnectionTimeout(owner.defaultParams, 10 * 1000);
                        HttpConnectionParams.setSoTimeout(owner.defaultParams, 10 * 1000);

                        HttpConnectionParams.setConnectionTimeout(owner.longParams, 10 * 1000);
                        HttpConnectionParams.setSoTimeout(owner.longParams, 10 * 1000);

                    }
                    // POST uses longParams, which currently holds the same 10-second timeouts as
                    // defaultParams.
                    ConnRouteParams.setDefaultProxy(owner.longParams, null);
                    postClient = new PostClient(owner.longParams);
                    HttpPost httpPost = new HttpPost();

                    // Unlike GET, host is overwritten unconditionally and without the port. No
                    // accept header or Authorization is added here.
                    headers.put("host", host);
                    request.prepare();
                    LogUtil.debug("KK_PSOU", String.format(Locale.getDefault(), "", new Object[]{Long.valueOf(Thread.currentThread().getId()), request.url}));
                    try {
                        httpPost.setURI(new URI(request.url));
                        HttpEntity entity = null;
                        int requestType = request.requestType;

                        // Type 1 sends request.body's bytes as they are. Type 2 gzips
                        // request.content. Type 3 builds a string entity from request.content with
                        // contentType cleared.
                        if (requestType == 1) {
                            entity = new RawBodyEntity(this, request.body.toByteArray(), request);
                        }else if (requestType == 2) {
                            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(arrayOutputStream);
                            // getBytes() without arguments encodes with the platform default
                            // charset.
                            gzipOutputStream.write(request.content.getBytes());
                            gzipOutputStream.close();

                            entity = new GzipBodyEntity(this, arrayOutputStream.toByteArray(), request);
                            // Put into the map before the header loop below, so they go out with
                            // the compressed entity.
                            headers.put("Content-Encoding", "gzip");
                            headers.put("Accept-Encoding", "gzip");

                        } else if (requestType == 3) {
                            StringBodyBuilder stringBodyBuilder = new StringBodyBuilder();
                            stringBodyBuilder.contentType = null;
                            stringBodyBuilder.append(request.content);
                            entity = stringBodyBuilder.build();
                        }
                        // other request types are not sent
                        if (requestType == 1 || requestType == 2 || requestType == 3) {

                            // The entity is set only for the three handled types, so entity is
                            // never null when sent.
                            httpPost.setEntity(entity);
                            headers.put("connection", "keep-alive");

                            Iterator it = headers.keySet().iterator();
                            Object key;
                            while (it.hasNext()) {
                                key = it.next();
                                // setHeader replaces any earlier header of the same name, so each
                                // map key gives exactly one header line.
                                httpPost.setHeader((String) key, (String) headers.get(key));
                            }
                            HttpResponse httpResponse = postClient.execute(httpPost);
                            if (httpResponse != null) {
                                int statusCode=httpResponse.getStatusLine().getStatusCode();
                                if (statusCode == 200) {
                                    InputStream inputStream = httpResponse.getEntity().getContent();
                                    String encode = null;
                                    String encoding = "ISO-8859-1";

                                    Header[] resHeaders = httpResponse.getHeaders("Content-Encoding");
                                    Header[] headerTypes = httpResponse.getHeaders("Content-Type");
                                    String headerType = headerTypes.length > 0 ? headerTypes[0].getValue().toLowerCase() : "";

                                    // Same test as the GET branch, but ISO-8859-1 is always
                                    // overwritten. Without a charset= part, the charset is utf-8
                                    // in every case, including a missing Content-Type.
                                    if (headerTypes.length > 0 && headerType.indexOf("utf-8") <= 0) {
                                        encoding = "utf-8";
                                        int idx = headerType.indexOf("charset=");
                                        if (idx != -1) {
                                            encoding = headerType.substring(idx + 8, headerType.length());
                                        }
                                    } else {
                                        encoding = "utf-8";
                                    }
                                    if (resHeaders.length > 0) {
                                        encode = resHeaders[0].getValue();
                                    }

                                    String resStr = "";
                                    if (encode != null) {
                                        // Only an exact, case-sensitive "gzip" is inflated; any
                                        // other Content-Encoding leaves resStr empty. An
                                        // unsupported charset name throws into the catch, with no
                                        // ISO-8859-1 retry.
                                        if (encode.equals("gzip")) {
                                            ByteArrayBuffer byteBuf = new ByteArrayBuffer(4096);
                                            InputStream zipInputStream = new GZIPInputStream(inputStream);

                                            byte[] buffer = new byte[4096];
                                            int readByte;
                                            while ((readByte = zipInputStream.read(buffer)) != -1) {
                                                byteBuf.append(buffer, 0, readByte);
                                            }
                                            resStr = new String(byteBuf.toByteArray(), encoding);
                                        }
                                    } else {
                                        resStr = HttpRequester.readStream(inputStream);
                                    }

                                    // Same conditional decoding as the GET branch.
                                    Header[] encodeHeaders = httpResponse.getHeaders("p2p_encode");
                                    if (encodeHeaders.length == 1 && encodeHeaders[0].getValue().toLowerCase().equals("")) {
                                        String p2p_num = httpResponse.getHeaders("")[0].getValue();
                                        resStr = ResponseDecoder.decode(resStr, p2p_num);
                                    }
                                    TagLoggers.getLogger("KK_PSOU").log(resStr);
                                    request.onSuccess(resStr);

                                } else {
                                    HttpError httpError = new HttpError();
                                    httpError.statusCode = statusCode;
                                    request.onError(httpError);
                                    // The error body is read only for the log, after onError has
                                    // already been called.
                                    String content = HttpRequester.readStream(httpResponse.getEntity().getContent());
                                    LogUtil.info(
                                            "icesword",
                                            String.format(Locale.getDefault(),
                                                    "[%d]Resp: %d\n%s ",
                                                    Thread.currentThread().getId(),
                                                    statusCode,
                                                    content));
                                }
                            } else {
                                HttpError httpError = new HttpError();
                                request.onError(httpError);
                            }
                        }
                    } catch (Exception e) {
                        HttpError httpError = new HttpError();
                        httpError.message = e.getLocalizedMessage();
                        // Unlike GET, no stack trace is printed; the message goes to
                        // LogUtil.error.
                        LogUtil.error(e.getLocalizedMessage());
                        request.onError(httpError);
                    } finally {
                        // Runs after success and failure alike, releasing the client built for
                        // this POST.
                        postClient.getConnectionManager().shutdown();
                    }
                }


            }
        }


}
