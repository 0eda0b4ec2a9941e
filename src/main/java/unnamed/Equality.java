/*
 * Collects unrelated static helpers under one abstract type, whose four abstract methods let
 * subclasses act as byte sources. The largest part builds the query path for a DNS lookup request:
 * buildRequestInfo picks the address mode and key, buildExtraParams validates custom parameters,
 * and buildQueryPath assembles id, mode, name, query type, expiry, an optional HMAC signature and
 * a session id. The trace helpers open and close nested platform trace sections for a chain of
 * spans and must be called in matched begin/end pairs. The rest are small checks and conversions:
 * blank and equality tests, sorted search, argument guards, request bodies, hashing, compression,
 * duration text and an EGL query.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public abstract class Equality {
    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    public static final RequestCallback NULL_MODE = new RequestCallback("NULL", 0);

    public static final String[] FIREBASE_RESERVED_PARAMS = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};

    /**
     * Holds fifteen short names, the same count as the array above. _sno and _sid each appear
     * twice, at the positions of both the ga_session_ names and the plain session_ names.
     */
    public static final String[] PARAM_ABBREVIATIONS = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    public static boolean isNotMainThread(TraceSpan span) {
        // Compares against the thread recorded in the span, not the platform main thread. True
        // means the caller runs on a different thread than the span's.
        return span.thread != Thread.currentThread();
    }

    public static void beginTraceSection(TraceSpan parent) {
        String name = parent.name;
        AtomicReference atomicReference = TraceState.current;
        // Trace section names are limited to 127 characters
        if (name.length() > 127) {
            // For example, a 200-character name is cut to its first 127 characters before the
            // section opens.
            name = name.substring(0, 127);
        }
        Trace.beginSection(name);
    }

    public static QueryResult buildRequestInfo(RequestInfo info, String name, Boolean b) {
        ConfigHolder config = info.config;
        ParamHolder params = info.params;
        String string = null;
        // Mode 3 for this app id selects the v6 result, with the key list and key code. Every
        // other mode, and a null config, takes the v4 branch, which uses the value list. Both
        // branches need a non-null params.
        if (config != null && config.getMode(info.appId) == 3) {
            String path = info.path;
            String[] keys = params.keys;
            if (keys != null) {
                int keyIndex = params.keyIndex;
                // An index outside the array, or a null array, leaves the string null instead of
                // throwing.
                if (keyIndex < keys.length && keyIndex >= 0) {
                    string = keys[keyIndex];
                }
            }
            int keyCode = params.getKeyCode();
            int index = info.index;
            ResultMode v6 = ResultMode.v6;
            // Unboxing means a null b throws NullPointerException.
            boolean booleanValue = b;
            return new QueryResult(path, string, keyCode, name, index, v6, booleanValue);
        }
        String path2 = info.path;
        String[] values = params.values;
        if (values != null) {
            int valueIndex = params.valueIndex;
            if (valueIndex < values.length && valueIndex >= 0) {
                string = values[valueIndex];
            }
        }
        int valueCode = params.getValueCode();
        int index2 = info.index;
        ResultMode v4 = ResultMode.v4;
        boolean booleanValue = b;
        return new QueryResult(path2, string, valueCode, name, index2, v4, booleanValue);
    }

    public static String buildQueryPath(RequestInfo info, String name, ResultMode mode, HashMap params, Signer signer, ContextInfo contextInfo) {
        String query;
        String str;
        // v6 asks only for type 6 and v4 asks for both 4 and 6. Any other mode gives an empty
        // string, which fails the later isEmpty checks, so no q field is written.
        switch (mode) {
            case v6:
                query = "6";
                break;

            case v4:
                query = "4,6";
                break;

            default:
                query = "";
                break;
        }
        String sign = info.id;
        String encrypted;
        int jsonData;
        // When this branch is entered it puts dn, q and the valid custom parameters into one JSON
        // object and AES-GCM encrypts it. It then sets jsonData to 3, even if encryption fails and
        // the payload ends up empty. The other path leaves the payload empty and sets jsonData to
        // 1.
        if (!TextUtils.isEmpty(null)) {
            JSONObject object = new JSONObject();
            try {
                object.put("dn", name);
                if (!TextUtils.isEmpty(query)) {
                    object.put("q", query);
                }
                if (!TextUtils.isEmpty(buildExtraParams(params))) {
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        // Entries are filtered one at a time here, whereas buildExtraParams
                        // rejects the whole map at the first bad entry.
                        if (((String) entry.getKey()).matches("[a-zA-Z0-9\\-_]+")
                                && ((String) entry.getValue()).matches("[a-zA-Z0-9\\-_=]+")) {
                            object.put("sdns-" + (String) entry.getKey(), entry.getValue());
                        }
                    }
                }
                if (!TextUtils.isEmpty(null)) {
                    object.put("tags", null);
                }
            } catch (Exception exception) {
                Log2.error("encrypt param transfer to json fail.", exception);
            }
            encrypted = object.toString();
            Log2.info("encryptJson:" + encrypted);
            if (TextUtils.isEmpty(null)) {
                Log2.info("aesSecretKey为空");
                encrypted = "";
            } else if (!TextUtils.isEmpty(encrypted)) {
                // AES-GCM with a random 12-byte nonce prepended to the cipher text
                SecureRandom random = new SecureRandom();
                byte[] nonce = new byte[12];
                random.nextBytes(nonce);
                try {
                    byte[] key = Codec.decode(null);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
                    byte[] cipherText = cipher.doFinal(encrypted.getBytes(StandardCharsets.UTF_8));
                    // The output is the nonce in bytes 0 to 11, then the cipher text with its
                    // 16-byte tag. For example, 20 bytes of JSON give 12 + 36 = 48 bytes before
                    // encoding.
                    byte[] combined = new byte[12 + cipherText.length];
                    System.arraycopy(nonce, 0, combined, 0, 12);
                    System.arraycopy(cipherText, 0, combined, 12, cipherText.length);
                    encrypted = Codec.encode(combined);
                } catch (Exception exception) {
                    Log2.warn("加密失败, 加密内容:" + encrypted);
                    encrypted = "";
                }
            } else {
                Log2.info("待加密数据为空");
                encrypted = "";
            }
            jsonData = 3;
        } else {
            encrypted = "";
            jsonData = 1;
        }
        // Maps jsonData to the m field: 1 gives "0", 2 gives "1" and 3 gives "2". Any other value
        // throws NullPointerException.
        if (jsonData != 1) {
            if (jsonData != 2) {
                if (jsonData != 3) {
                    throw null;
                }
                str = "2";
            } else {
                str = "1";
            }
        } else {
            str = "0";
        }
        String jsonQ = str;
        // Expiry is ten minutes ahead, in epoch seconds; a clock at 1,000,000 s gives 1,000,600.
        long sign1 = (System.currentTimeMillis() / 1000) + 600;
        String sign2 = Long.toString(sign1);
        StringBuilder sign3 = new StringBuilder("id=");
        sign3.append(sign);
        sign3.append("&m=");
        sign3.append(jsonQ);
        String dnParams;
        // With no encrypted payload, the plain fields go into the query; otherwise a single enc
        // field takes the place of dn, q and the custom parameters. Example: id 7, name host, mode
        // v4 and no extras gives id=7&m=0&dn=host&q=4,6, and then the v and exp fields follow.
        if (TextUtils.isEmpty(encrypted)) {
            sign3.append("&dn=");
            sign3.append(name);
            if (!TextUtils.isEmpty(query)) {
                sign3.append("&q=");
                sign3.append(query);
            }
            dnParams = buildExtraParams(params);
            if (!TextUtils.isEmpty(dnParams)) {
                sign3.append(dnParams);
            }
            if (!TextUtils.isEmpty(null)) {
                sign3.append("&tags=null");
            }
        } else {
            sign3.append("&enc=");
            sign3.append(encrypted);
        }
        dnParams = StringBuilders.appendAndBuild(sign3, "&v=1.0&exp=", sign2);

        Log2.info("query parameter:".concat(dnParams));
        // Signing runs only with a non-empty secret. The signed map repeats the request fields by
        // name instead of reusing the query string, and Signer.sign turns that map into the string
        // that HMAC-SHA256 covers.
        if (!TextUtils.isEmpty(signer.secret)) {
            HashMap signInfo = new HashMap();
            if (!TextUtils.isEmpty(null)) {
                signInfo.put("enc", encrypted);
                signInfo.put("exp", sign2);
                signInfo.put("id", sign);
                signInfo.put("m", jsonQ);
            } else {
                signInfo.put("dn", name);
                signInfo.put("exp", sign2);
                signInfo.put("id", sign);
                signInfo.put("m", jsonQ);
                if (!TextUtils.isEmpty(query)) {
                    signInfo.put("q", query);
                }
                if (params != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        signInfo.put("sdns-" + (String) entry.getKey(), (String) entry.getValue());
                    }
                }
                if (!TextUtils.isEmpty(null)) {
                    signInfo.put("tags", null);
                }
            }
            signInfo.put("v", "1.0");
            String encode = null;
            if (TextUtils.isEmpty(signer.secret)) {
                Log2.info("secretKey为空.");
            } else {
                try {
                    String sign4 = Signer.sign(signInfo);
                    Log2.info("signStr:".concat(sign4));
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec(Codec.decode(signer.secret), "HmacSHA256"));
                    encode = Codec.encode(mac.doFinal(sign4.getBytes(StandardCharsets.UTF_8)));
                } catch (Exception exception) {
                    Log2.error("sign fail.", exception);
                }
            }
            // If signing throws, the error is logged and the path goes out without an s field.
            if (TextUtils.isEmpty(encode)) {
                Log2.info("param sign fail");
            } else {
                Log2.info("sign:".concat(encode));
                StringBuilder stringBuilder = new StringBuilder(dnParams);
                stringBuilder.append("&s=");
                stringBuilder.append(encode);
                dnParams = stringBuilder.toString();
            }
        }
        // The sid field is added only when the shared SessionHolder has a session id; otherwise
        // nothing follows the sdk field.
        StringBuilder sb = StringBuilders.newBuilder("/v2/d?", dnParams, "&sdk=android_2.6.9");
        SessionHolder instance = SessionHolder.INSTANCE;
        String sessionId = instance.sessionId;
        if (sessionId != null) {
            dnParams = "&sid=";
            dnParams = dnParams.concat(sessionId);
        } else {
            dnParams = "";
        }
        sb.append(dnParams);
        String sb2 = sb.toString();
        Log2.info("path：".concat(sb2));
        return sb2;
    }

    public static String getMapValueOrEmpty(String s, Map map) {
        // A null map, a missing key or a null value each give the empty string.
        if (map == null) {
            return "";
        }
        String string = (String) map.get(s);
        if (string == null) {
            string = "";
        }
        return string;
    }

    // Returns "" if any key or value is invalid or the result exceeds 1000 bytes
    public static String buildExtraParams(Map params) {
        String key;
        boolean valid;
        StringBuilder stringBuilder = new StringBuilder();
        boolean valuesValid = true;
        if (params != null) {
            valid = true;
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                // Each entry is appended before it is checked, so the builder can hold a rejected
                // entry, but that text is dropped because any invalid entry returns the empty
                // string. Example: {a=1, b=x=y} gives &sdns-a=1&sdns-b=x=y, in the map's iteration
                // order.
                stringBuilder.append("&sdns-");
                stringBuilder.append((String) entry.getKey());

                stringBuilder.append("=");
                stringBuilder.append((String) entry.getValue());
                // Keys allow letters, digits, hyphen and underscore. Values also allow '=', so a
                // key that contains '=' is rejected while a value may contain it.
                if (((String) entry.getKey()).matches("[a-zA-Z0-9\\-_]+")) {
                    if (((String) entry.getValue()).matches("[a-zA-Z0-9\\-_=]+")) {
                        continue;
                    } else {
                        key = "设置自定义参数失败，自定义value不合法：" + ((String) entry.getValue());
                        Log2.warn(key);
                        valuesValid = false;
                        break;
                    }
                } else {
                    key = "设置自定义参数失败，自定义key不合法：" + ((String) entry.getKey());
                    Log2.warn(key);
                    valid = false;
                    break;
                }
            }
        } else {
            return "";
        }
        if (valuesValid && valid) {
            key = stringBuilder.toString();
            // The limit is measured in UTF-8 bytes and exactly 1000 is accepted. An empty map
            // reaches this point and returns an empty string.
            if (key.getBytes(StandardCharsets.UTF_8).length <= 1000) {
                return key;
            }
            Log2.warn("设置自定义参数失败，自定义参数过长");
        }
        return "";
    }

    public static boolean isBlank(String s) {
        if (s != null) {
            // Null, empty and all-whitespace strings count as blank. The first non-whitespace
            // character ends the scan with false.
            int length = s.length();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(s.charAt(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean equalsNullSafe(String s, String s2) {
        if (s == null) {
            if (s2 == null) {
                return true;
            } else {
                return false;
            }
        } else {
            return s.equals(s2);
        }
    }

    public static boolean isNotBlank(String s) {
        String s2 = s;
        return !isBlank(s2);
    }

    /**
     * Searches the first size entries, which must be sorted ascending. A hit returns its index and
     * a miss returns the bitwise complement of the insertion point. Example: [1,3,5] with value 4:
     * mid 1 moves low to 2, mid 2 moves high to 1, so the result is ~2 = -3.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The addition binds before >>>, so this is (low + high) shifted right unsigned, which
            // stays correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return low ^ -1;
    }

    /**
     * Same algorithm for long values, but the argument order differs from binarySearchInt: the
     * array comes first here.
     */
    public static final int binarySearchLong(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return low ^ -1;
    }

    public static void checkNotNegative(int value, String name) {
        String message;
        // Zero passes and only negative values throw. The message names the argument: count -2
        // gives "count cannot be negative but was: -2".
        boolean nonNegative = value >= 0;
        if (!nonNegative) {
            StringBuilder stringBuilder = new StringBuilder(name.length() + 40);
            stringBuilder.append(name);
            stringBuilder.append(" cannot be negative but was: ");
            stringBuilder.append(value);
            message = stringBuilder.toString();
            throw new IllegalArgumentException(message);
        }
    }

    public static final void checkParallelism(int level) {
        String message;
        // Levels of 1 and above return at once. A level of 0 or below formats a message and hands
        // it to InsetsListener.throwIllegalArgument.
        if (level >= 1) {
            return;
        }
        message = ErrorCodes.formatMessage$default(level, "Expected positive parallelism level, but got ");
        InsetsListener.throwIllegalArgument(message);
    }

    public static RequestBody createRequestBody(String string, MediaType mediaType) {
        String withCharset;
        Charset charset = CharsetHolder.DEFAULT;
        // A null media type keeps the default charset, and the body then has no type.
        if (mediaType != null) {
            Charset mediaCharset = MediaType.charset(mediaType);
            // If the type names no charset, utf-8 is appended and the type is parsed again; a
            // failed parse leaves the body with no media type. In this case the bytes are still
            // encoded with the default charset.
            if (mediaCharset == null) {
                withCharset = mediaType + "; charset=utf-8";
                try {
                    mediaType = MediaTypes.parse(withCharset);
                } catch (IllegalArgumentException iae) {
                    mediaType = null;
                }
            } else {
                charset = mediaCharset;
            }
        }
        byte[] bytes = string.getBytes(charset);
        int length = bytes.length;
        RangeChecks.checkOffsetAndCount(bytes.length, 0L, length);
        return new RequestBody(mediaType, length, bytes);
    }

    public static String sha1Hex(String string) {
        try {
            // Blank input, and any exception such as an unavailable algorithm, give null instead
            // of a hash.
            if (isBlank(string)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(string.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            int n = 0;
            while (n < digest.length) {
                // Formatting a Byte with %02x treats negative values as unsigned. Each of the 20
                // digest bytes gives two lowercase hex digits, so the result is 40 characters.
                stringBuilder.append(String.format("%02x", new Object[]{Byte.valueOf(digest[n])}));
                n = n + 1;
            }
            return stringBuilder.toString();
        } catch (Exception exception) {
            return null;
        }
    }

    public static boolean equalsNullSafe2(Object object, Object object2) {
        // The same reference, including two nulls, counts as equal. Otherwise the first argument's
        // equals decides, so a null first argument with a non-null second gives false.
        if (object == object2) {
            return true;
        } else if (object != null && object.equals(object2)) {
            return true;
        }
        return false;
    }

    // Little-endian length prefix followed by the gzipped UTF-8 bytes, URL-safe Base64
    public static String gzipBase64(String string) {
        try {
            // The prefix holds the UTF-16 character count, not the UTF-8 byte count, so the two
            // differ for non-ASCII input. Any failure returns the empty string.
            int n = string.length();
            byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(string.length());
            GZIPOutputStream outputStream2 = new GZIPOutputStream(outputStream);
            outputStream2.write(string.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer; reading the buffer before that would
            // give an incomplete stream.
            outputStream2.close();
            outputStream.close();
            byte[] combined = new byte[outputStream.toByteArray().length + 4];
            System.arraycopy(array, 0, combined, 0, 4);
            System.arraycopy(outputStream.toByteArray(), 0, combined, 4, outputStream.toByteArray().length);
            return Base64.encodeToString(combined, 8);
        } catch (Exception exception) {
            return "";
        }
    }

    public static final String formatDuration(long nanos) {
        // Picks seconds, milliseconds or microseconds by magnitude and rounds half away from zero:
        // it adds half a unit for positive values and subtracts it for negative ones. Example:
        // 1,234,567 ns is below 999,500,000, so (1,234,567 + 500,000) / 1,000,000 = 1 gives "1
        // ms".
        CharSequence charSequence = nanos <= -999500000L ? (nanos - 500000000L) / 1000000000L + " s "
                : nanos <= -999500L ? (nanos - 500000L) / 1000000L + " ms"
                : nanos <= 0L ? (nanos - 500L) / 1000L + " µs"
                : nanos < 999500L ? (nanos + 500L) / 1000L + " µs"
                : nanos < 999500000L ? (nanos + 500000L) / 1000000L + " ms"
                : (nanos + 500000000L) / 1000000000L + " s ";

        // %6s right-aligns the text in six columns, so "1 ms" gets two leading spaces. The space
        // after s keeps that unit two characters wide, like ms and µs.
        String result = String.format("%6s", Arrays.copyOf(new Object[]{charSequence}, 1));
        return result;
    }

    // Creates a throwaway pbuffer context to read GL_MAX_TEXTURE_SIZE
    public static int queryMaxTextureSize() {
        EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        EGLConfig[] configs = new EGLConfig[1];
        int[] versions = new int[2];
        EGL14.eglInitialize(eglDisplay, versions, 0, versions, 1);
        int[] cfgAttrs = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(eglDisplay, cfgAttrs, 0, configs, 0,
                configs.length, numConfigs, 0);
        // With no matching config no context can be made, and 0 is returned.
        if (numConfigs[0] == 0) {
            return 0;
        }
        EGLConfig eglConfig = configs[0];
        int[] surfAttrs = {
                EGL14.EGL_WIDTH, 64,
                EGL14.EGL_HEIGHT, 64,
                EGL14.EGL_NONE
        };
        EGLSurface surface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfAttrs, 0);
        int[] ctxAttrs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext context = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, ctxAttrs, 0);
        // Binding replaces whatever context was current on the calling thread. That context is not
        // restored afterwards; the thread is left with none bound.
        EGL14.eglMakeCurrent(eglDisplay, surface, surface, context);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // The context is unbound before the surface and context are destroyed, and the display is
        // terminated last.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, surface);
        EGL14.eglDestroyContext(eglDisplay, context);
        EGL14.eglTerminate(eglDisplay);
        return maxSize[0];
    }

    public static final void logFrame(Logger logger, LogRecord logRecord, LogFormat logFormat, String str) {
        // The label is left-justified in 22 columns. The line is logged at FINE, so it appears
        // only when the logger allows that level.
        String msg = new StringBuilder(logFormat.prefix).append(' ').append(String.format("%-22s", new Object[]{str})).append(": ").append(logRecord.message).toString();
        logger.fine(msg);
    }

    public static Client createClient(Context context) {
        Object obj = Client.DEFAULT_SETTINGS;
        ClientSettings clientSettings1 = Client.DEFAULT_SETTINGS;
        Factory factory = Factory.DEFAULT;
        Executor executor = ExecutorHolder.DEFAULT;
        // Uses the default settings, executor and factory, and passes null as the second argument.
        return new Client(context, null, clientSettings1, executor, factory);
    }

    public static boolean areEqual(Object object, Object object2) {
        if (object != object2) {
            return object != null && object.equals(object2);
        }
        return true;
    }

    public static void beginTraceTree(TraceSpan parent) {
        // Recurses to the root first, so sections open from the outermost span down. The root, or
        // a span whose thread is not the current one, opens two sections: its label, then its
        // name. Example: a child under a root on the same thread opens root label, root name and
        // child name, three in all.
        if (!isNotMainThread(parent) && parent.parent != null) {
            beginTraceTree(parent.parent);
            beginTraceSection(parent);
        } else {
            Trace.beginSection(parent.label);
            beginTraceSection(parent);
        }
    }

    public static void endTraceTree(TraceSpan parent) {
        // Mirrors beginTraceTree: it closes one section per non-root level and two at the stop
        // point. In the child-under-root case three sections close, matching the three that were
        // opened.
        if (!isNotMainThread(parent) && parent.parent != null) {
            Trace.endSection();
            endTraceTree(parent.parent);
        } else {
            Trace.endSection();
            Trace.endSection();
        }
    }

    /**
     * Subclasses supply a byte source through these four methods; the static helpers above do not
     * call them.
     */
    public abstract int read(byte[] buffer, int offset, int length)
            throws IOException;

    public abstract int readByte()
            throws IOException;

    public abstract boolean hasRemaining();

    public abstract int available();
}
