/*
 * Sends HTTP requests by posting them as messages to a handler on its own HandlerThread. add picks
 * GET or POST from the request's method and swaps in the configured server ip when the request
 * host matches the configured server host. Each send method stamps client type and build code
 * parameters before queuing. setServer records that host and ip and reapplies timeouts from the
 * application session, and setTimeouts builds the two parameter sets. readStream turns a response
 * stream into a string.
 */
package unnamed;

import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class HttpRequester
{
    public HttpRequestHandler handler;
    public HttpParams defaultParams;
    public int buildCode;
    public HttpParams longParams;
    /** The API server's name and the ip the server config gave for it. */
    public String serverHost = "";
    public String serverIp = "";

    /** Requests run one after another on their own thread. */
    public HttpRequester(int buildCode) {
        this.buildCode = buildCode;
        android.os.HandlerThread thread = new android.os.HandlerThread("http requests");
        thread.start();
        // The handler is bound to the new thread's looper, so every queued message is handled on
        // that thread rather than the caller's.
        this.handler = new HttpRequestHandler(this, thread.getLooper());
    }

    public final void setServer(String host, String ip) {
        this.serverHost = host;
        this.serverIp = ip;
        // Without an application instance or session, timeouts are not set and the parameter
        // fields keep their old values, or stay null if setTimeouts never ran.
        com.p2p.main.HSApplication app = com.p2p.main.HSApplication.instance;
        if (app != null && app.session != null) {
            setTimeouts(app.session.timeoutGet, app.session.timeoutPost);
        }
    }

    /** Queues a request: GET when its method says so, else POST. */
    public final void add(final HttpRequest request) {
        // Only a request host exactly equal to serverHost gets the ip; a null host is skipped.
        if (request.host != null && request.host.equals(serverHost)) {
            request.ip = serverIp;
        }
        // Only the exact string get selects GET; any other method, null included, is sent as POST.
        if ("get".equals(request.method)) {
            sendGet(request);
        } else {
            sendPost(request);
        }
    }

    public final void enqueue(final HttpRequest request) {
        add(request);
    }

    public final void send(final HttpRequest request) {
        add(request);
    }
    
    public static String readStream(final InputStream inputStream) {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        final StringBuilder sb = new StringBuilder();
        try {
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                // readLine drops line terminators and each line is re-added with a newline, so a
                // two-line body with CRLF endings comes back as two lines, each ending in a
                // newline.
                sb.append(String.valueOf(s) + "\n");
            }
        }
        catch (IOException ex) {
            // A body cut short is a failed request, not a shorter reply.
            throw new java.io.UncheckedIOException(ex);
        }
        finally {
            try {
                // The stream is closed in every case, including after a read failure; a failure to
                // close is printed, not rethrown.
                inputStream.close();
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
            }
        }
        return sb.toString();
    }
    
    public final void setTimeouts(final int defaultTimeout, final int longTimeout) {
        this.defaultParams = new BasicHttpParams();
        this.longParams = new BasicHttpParams();
        // Changes the hostname verifier on the shared default SSL socket factory, so the change
        // applies to every user of that factory and not just to these parameters.
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        // Connect and read timeouts are in milliseconds; the default set uses the first argument
        // and the long set uses the second.
        HttpConnectionParams.setConnectionTimeout(this.defaultParams, defaultTimeout);
        HttpConnectionParams.setSoTimeout(this.defaultParams, defaultTimeout);
        HttpConnectionParams.setConnectionTimeout(this.longParams, longTimeout);
        HttpConnectionParams.setSoTimeout(this.longParams, longTimeout);
    }
    
    public final void sendPost(final HttpRequest httpRequest) {
        // The method is overwritten, so a request passed back to add later takes the branch chosen
        // here.
        httpRequest.method = "post";
        JsScope.instance.getClass();
        // POST requests also carry debug=online, which GET requests do not.
        httpRequest.addParam("debug", "online");
        httpRequest.addParam("clienttype", "android");
        httpRequest.addParam("buildcode", String.valueOf(this.buildCode));
        final Message obtainMessage = this.handler.obtainMessage();
        // GET and POST share message code 1, with the request as the message object.
        obtainMessage.what = 1;
        obtainMessage.obj = httpRequest;
        obtainMessage.sendToTarget();
    }
    
    public final void sendGet(final HttpRequest httpRequest) {
        httpRequest.method = "get";
        JsScope.instance.getClass();
        httpRequest.addParam("clienttype", "android");
        httpRequest.addParam("buildcode", String.valueOf(this.buildCode));
        final Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 1;
        obtainMessage.obj = httpRequest;
        obtainMessage.sendToTarget();
    }
}
