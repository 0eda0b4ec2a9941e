/*
 * Builds the inputs for v4 request signing. addDateHeader fixes the signing time in signingDate
 * and writes it to the Date header. buildStringToSign turns the request into a canonical request
 * and hashes that into the string to sign. computeSigningKey runs an HMAC-SHA256 over the signing
 * day, keyed by the secret. Both of those format signingDate, so addDateHeader has to run before
 * either. Region and product come from the DataHolder held in the inherited config, and
 * checkRegion rejects a request whose region was never set.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TreeMap;

public final class AliyunV4Signer extends BaseSigner {
    /**
     * Lower-cased header names that are signed in addition to any name starting with x-oss-;
     * buildStringToSign compares lower-cased names against this list.
     */
    public static final List signedHeaders = Arrays.asList("Content-Type".toLowerCase(), "Content-MD5".toLowerCase());
    /**
     * Written by addDateHeader and read by buildStringToSign and computeSigningKey, so the Date
     * header, the scope and the key all use one instant.
     */
    public Date signingDate;

    public AliyunV4Signer(Object obj, int i) {
        super(obj, i);
    }

    @Override // unnamed.BaseSigner
    public final String buildStringToSign(SignableRequest request) {
        String httpMethodName;
        httpMethodName = TextHelper.httpMethodName(request.method);
        Object config = this.config;
        // Canonical request: method, path, query, headers, additional headers, payload hash.
        StringBuilder canonicalRequest = ErrorCodes.newBuilder(httpMethodName, "\n");
        canonicalRequest.append(UrlEncoder.encode((String) ((DataHolder) config).resourcePath, true));
        canonicalRequest.append("\n");
        // Parameters are trimmed and encoded first, then sorted by encoded key; two keys that
        // encode to the same text keep only the later value.
        TreeMap treeMap = new TreeMap();
        String trim = "";
        LinkedHashMap linkedHashMap = request.parameters;
        if (linkedHashMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                String str = (String) entry.getKey();
                Charset charset = TextUtil.CHARSET;
                if (str == null) {
                    trim = null;
                } else {
                    trim = str.trim();
                }
                String encodedKey = UrlEncoder.encode(trim, false);
                String value = (String) entry.getValue();
                if (value == null) {
                    trim = null;
                } else {
                    trim = value.trim();
                }
                treeMap.put(encodedKey, UrlEncoder.encode(trim, false));
            }
        }
        StringBuilder sb = new StringBuilder();
        String str2 = "";
        // Pairs are joined with & and a key with an empty value is written bare, so {" b ": "2",
        // "a": ""} becomes a&b=2.
        for (Map.Entry entry2 : (Set<Map.Entry>) treeMap.entrySet()) {
            sb.append(str2);
            sb.append((String) entry2.getKey());
            if (entry2.getValue() != null && !((String) entry2.getValue()).isEmpty()) {
                sb.append("=");
                sb.append((String) entry2.getValue());
            }
            str2 = "&";
        }
        canonicalRequest.append((CharSequence) sb);
        canonicalRequest.append("\n");
        HashMap hashMap = request.headers;
        TreeMap treeMap2 = new TreeMap();
        for (Map.Entry entry3 : (Set<Map.Entry>) hashMap.entrySet()) {
            // Keys are lower-cased before sorting, so names that differ only in case collapse to
            // one entry, and whichever one the HashMap yields last wins.
            String lowerCase = ((String) entry3.getKey()).toLowerCase();
            // Any header that is neither listed above nor prefixed x-oss- is left out of the
            // canonical headers.
            if (!signedHeaders.contains(lowerCase)) {
                if (!lowerCase.startsWith("x-oss-")) {
                    continue;
                }
            }
            treeMap2.put(lowerCase, entry3.getValue());
        }
        StringBuilder sb2 = new StringBuilder();
        // Each header becomes name:trimmed-value plus a newline, and the newline appended after
        // the loop leaves a blank line before the next part.
        for (Map.Entry entry4 : (Set<Map.Entry>) treeMap2.entrySet()) {
            sb2.append((String) entry4.getKey());
            sb2.append(":");
            sb2.append(((String) entry4.getValue()).trim());
            sb2.append("\n");
        }
        canonicalRequest.append((CharSequence) sb2);
        canonicalRequest.append("\n");
        canonicalRequest.append(TextUtil.join(null));
        canonicalRequest.append("\n");
        // Looked up by this exact lower-case key; when it is absent or empty, the literal
        // UNSIGNED-PAYLOAD is signed instead.
        String str3 = (String) request.headers.get("x-oss-content-sha256");
        if (str3 == null || str3.isEmpty()) {
            str3 = "UNSIGNED-PAYLOAD";
        }
        canonicalRequest.append(str3);
        int i = SignerState.value;
        // The string to sign holds the algorithm name, the UTC timestamp, a scope of
        // day/region/product plus a fixed request suffix, and the hex SHA-256 of the canonical
        // request, each on its own line except the last.
        StringBuilder sb3 = new StringBuilder("OSS4-HMAC-SHA256");
        sb3.append("\n");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        // Both formats use GMT, so the timestamp and the scope day match the Date header written
        // by addDateHeader.
        simpleDateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
        sb3.append(simpleDateFormat.format(this.signingDate));
        sb3.append("\n");
        StringBuilder sb4 = new StringBuilder();
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        simpleDateFormat2.setTimeZone(new SimpleTimeZone(0, "GMT"));
        sb4.append(simpleDateFormat2.format(this.signingDate));
        sb4.append("/" + ((DataHolder) config).region + "/");
        sb3.append(StringHelper.concat(sb4, (String) ((DataHolder) config).product, "/aliyun_v4_request"));
        sb3.append("\n");
        // The canonical request is hashed as its bytes in TextUtil.CHARSET.
        byte[] bytes = canonicalRequest.toString().getBytes(TextUtil.CHARSET);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            sb3.append(new HexBytes(Arrays.copyOf(digest, digest.length)).hex());
            return sb3.toString();
        } catch (NoSuchAlgorithmException e) {
            // With no SHA-256 provider, the failure is logged and null is returned rather than
            // thrown.
            SignerLog.error("SHA-256 algorithm not found.");
            return null;
        }
    }

    @Override // unnamed.BaseSigner
    public final void checkRegion(SignableRequest request) {
        // The catch hands the checked SigningException to sneakyThrow, so it propagates without a
        // throws clause.
        try {
            if (request.regionUnset) {
                throw new SigningException("Region haven't been set!");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.BaseSigner
    public final void computeSigningKey(SignableRequest request, Credentials credentials) {
        buildStringToSign(request);
        new HmacOptions();
        // The key material is the secret prefixed with a fixed tag; the HMAC-SHA256 round is keyed
        // on those bytes and signs the UTC signing day.
        String str = "aliyun_v4" + ((String) credentials.secretKey);
        Charset charset = TextUtil.CHARSET;
        byte[] bytes = str.getBytes(charset);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        simpleDateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
        HmacUtil.hmac(bytes, simpleDateFormat.format(this.signingDate).getBytes(charset), HmacOptions.primary, HmacOptions.secondary, "HmacSHA256");
        throw null;
    }

    @Override // unnamed.BaseSigner
    public final void addDateHeader(SignableRequest request) {
        Date date = new Date();
        // A nonzero server clock value overrides the local time; zero keeps the time from new
        // Date().
        long time = ServerClock.currentTime();
        if (time != 0) {
            date.setTime(time);
        }
        this.signingDate = date;
        HashMap hashMap = request.headers;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
        // Overwrites any existing Date header with the same basic-format UTC timestamp that the
        // string to sign uses.
        hashMap.put("Date", simpleDateFormat.format(this.signingDate));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
