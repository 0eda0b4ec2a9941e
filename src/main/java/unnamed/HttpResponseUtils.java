/*
 * Reads HTTP header details through the Apache HttpClient API: the charset named in a request's
 * Content-Type, a file name from a response's Content-Disposition, and whether a response supports
 * byte ranges. Each method returns null or false when the needed header or parameter is missing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;

public abstract class HttpResponseUtils {
    public static Charset getRequestCharset(HttpUriRequest request) {
        String charsetName = null;
        // The request must be an HttpRequestBase or the cast throws. Only the first Content-Type
        // header is read, and the first element carrying a charset parameter wins.
        Header header = ((HttpRequestBase) request).getFirstHeader("Content-Type");
        if (header != null)
            for (HeaderElement headerElement : header.getElements()) {
                NameValuePair nameValuePair;
                if ((nameValuePair = headerElement.getParameterByName("charset")) != null) {
                    charsetName = nameValuePair.getValue();
                    break;
                }
            }
        boolean supported = false;
        // An illegal charset name makes isSupported throw rather than return false; the catch
        // turns that case into a null result, as it does for an unsupported or empty name.
        if (!TextUtils.isEmpty(charsetName))
            try {
                supported = Charset.isSupported(charsetName);
            } catch (Throwable t) {}
        return supported ? Charset.forName(charsetName) : null;
    }

    public static String getFilenameFromHeader(HttpResponse response) {
        if (response != null) {
            Header header = response.getFirstHeader("Content-Disposition");
            if (header != null) {
                HeaderElement[] elements = header.getElements();
                for (HeaderElement headerElement : elements) {
                    NameValuePair nameValuePair;
                    if ((nameValuePair = headerElement.getParameterByName("filename")) != null) {
                        String value = nameValuePair.getValue();
                        int length = value.length();
                        try {
                            // pick the first candidate encoding that round-trips the raw value
                            Iterator<String> iterator = EncodingList.candidates.iterator();
                            // If no candidate round-trips, the value is taken to be ISO-8859-1.
                            String charsetName = "ISO-8859-1";
                            while (iterator.hasNext()) {
                                String candidate = iterator.next();
                                boolean matches = false;
                                try {
                                    String prefix;
                                    if (value.length() > length) {
                                        prefix = value.substring(0, length);
                                    } else {
                                        prefix = value;
                                    }
                                    matches = prefix.equals(new String(prefix.getBytes(candidate), candidate));
                                } catch (Throwable throwable) {
                                    matches = false;
                                }
                                if (matches) {
                                    charsetName = candidate;
                                    break;
                                }
                            }
                            // The chosen encoding recovers the raw bytes, which are then read as
                            // UTF-8. With ISO-8859-1 chosen, "Ã©" becomes the bytes C3 A9 and
                            // decodes to "é".
                            String decoded = new String(value.getBytes(charsetName), "UTF-8");
                            return decoded;
                        } catch (Throwable throwable) {
                            // Any failure, such as an unknown encoding name, is logged under a tag
                            // built from stack frame 4, and the undecoded value is returned.
                            Log.w(LogUtils.makeTag(Thread.currentThread().getStackTrace()[4]), throwable);
                            return value;
                        }
                    }
                }
            }
        }
        // Reached when the response, the header or its filename parameter is missing.
        return null;
    }

    public static boolean acceptsRanges(HttpResponse response) {
        if (response == null)
            return false;
        Header header;
        // An Accept-Ranges header decides alone: "bytes" gives true, and any other value, such as
        // "none", gives false even when Content-Range is present.
        if ((header = response.getFirstHeader("Accept-Ranges")) != null)
            return "bytes".equals(header.getValue());
        // Without Accept-Ranges, a Content-Range value starting with "bytes" also counts as
        // support.
        if ((header = response.getFirstHeader("Content-Range")) != null) {
            String value;
            if ((value = header.getValue()) != null && value.startsWith("bytes"))
                return true;
        }
        return false;
    }
}
