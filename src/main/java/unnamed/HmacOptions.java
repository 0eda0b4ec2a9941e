/*
 * Two compile-time constants; -1 is the length that HmacUtil.hmac reads as to the end.
 */
package unnamed;

/**
 * Which part of the data an HMAC covers: from offset primary, secondary bytes (-1 for all).
 */
public final class HmacOptions {
    public static final int primary = 0;
    public static final int secondary = -1;
}
