/*
 * Static helpers used across the program. They build strings in a few fixed shapes, write a debug
 * log line, put a width and height pair into a map, and post EventItem instances to an EventBus.
 * Two of them map small integer codes to HTTP method names and to sort order keys. Those two
 * mappers accept only their listed codes and throw a NullPointerException for any other value.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.util.Log;

import java.util.HashMap;

public abstract class TextHelper {
    public static int rotateAndSum(int a, int b, int c, int i, int add) {
        // Sums three ints, rotates left by i bits and adds add: a=1, b=2, c=3, i=4, add=5 gives 6
        // rotated to 96, then 101. With i=0, a right shift by 32 acts as a shift by 0 in Java, so
        // the result is v plus add.
        int v = a + b + c;
        return ((v << i) | (v >>> (32 - i))) + add;
    }

    public static String concatWithObject(String prefix, FragmentRef fr, String suffix) {
        return new StringBuilder(prefix).append(fr).append(suffix).toString();
    }

    public static String concat4(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        // String.concat throws on a null argument, whereas the StringBuilder helpers append the
        // text null.
        return a.concat(b).concat(c).concat(d).concat(e);
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilder5(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void logDebug(int i, String message, String tag) {
        // The number follows the message with no separator.
        Log.d(tag, new StringBuilder(message).append(i).toString());
    }

    public static void putSizePair(int w, HashMap params, String kw, int h, String kh) {
        // If kw and kh are the same key, only the height remains.
        params.put(kw, Integer.valueOf(w));
        params.put(kh, Integer.valueOf(h));
    }

    public static void sendIu(EventPayload value, EventBus bus) {
        bus.post(new EventItem(value));
    }

    public static void releaseIfNonNull(Object obj) {
        // Logger2.report runs only for non-null input; the object itself is not passed on.
        if (obj == null) {
            return;
        }
        Logger2.report();
    }

    public static void sendPair(String a, String b, EventBus bus) {
        bus.post(new EventItem(a, b));
    }

    public static String httpMethodName(int method) {
        switch (method) {
            case 1: return "DELETE";
            case 2: return "GET";
            case 3: return "HEAD";
            case 4: return "POST";
            case 5: return "PUT";
            case 6: return "OPTIONS";
            // throw null raises a NullPointerException for any code outside 1 to 6.
            default: throw null;
        }
    }

    public static String sortOrderName(int order) {
        if (order != 1) {
            if (order != 2) {
                if (order != 3) {
                    if (order != 4) {
                        if (order != 5) {
                            throw null;
                        }
                        return "size_big_small_day7";
                    }
                    return "size_big_small";
                }
                return "size_small_big";
            }
            return "time_new_old_big2G";
        }
        return "time_new_old";
    }
}
