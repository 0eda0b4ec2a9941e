/*
 * Collects text through append and turns it into a StringEntity; with no contentType set, build
 * uses text/plain in UTF-8.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/** Builds a UTF-8 text body; without a content type the request's own header names it. */
public final class StringBodyBuilder {
    public ContentType contentType;
    public final StringBuilder text = new StringBuilder();

    public StringBodyBuilder append(String s) {
        // Null parts are skipped rather than added as the word null.
        if (s != null) text.append(s);
        return this;
    }

    public HttpEntity build() {
        return new StringEntity(text.toString(), contentType != null ? contentType : ContentType.create("text/plain", StandardCharsets.UTF_8));
    }
}
